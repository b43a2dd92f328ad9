// Stand-in for the server internals (no registry serves them): the player handle that holds the ping.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
    /** The player's ping in milliseconds. */
    public int ping;
}
