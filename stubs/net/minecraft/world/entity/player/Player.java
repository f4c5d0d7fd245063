// Stand-in for the game's player entity: the local player or any other in the world.
package net.minecraft.world.entity.player;

public class Player {
}
