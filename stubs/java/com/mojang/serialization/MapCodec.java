// Stands in for Mojang's DataFixerUpper map codec: a type for codec registries
package com.mojang.serialization;

public abstract class MapCodec<A> {
}
