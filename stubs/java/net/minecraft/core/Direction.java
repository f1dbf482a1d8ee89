// Stands in for Minecraft's Direction: the six faces of a block and their axes
package net.minecraft.core;

public enum Direction {
    DOWN(Axis.Y), UP(Axis.Y), NORTH(Axis.Z), SOUTH(Axis.Z), WEST(Axis.X), EAST(Axis.X);

    private final Axis axis;

    Direction(Axis axis) {
        this.axis = axis;
    }

    public Axis getAxis() {
        return axis;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    /**
     * Ignores the axis argument and turns about Y; Minecraft turns about the given axis.
     */
    public Direction getCounterClockWise(Axis axis) {
        return switch (this) {
            case NORTH -> WEST;
            case WEST -> SOUTH;
            case SOUTH -> EAST;
            case EAST -> NORTH;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    public enum Axis {
        X, Y, Z
    }
}
