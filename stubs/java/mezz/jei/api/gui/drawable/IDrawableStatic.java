// Stands in for JEI's static drawable
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {
}
