// Stands in for JEI's focus group
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
