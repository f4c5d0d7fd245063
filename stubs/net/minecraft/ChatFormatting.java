// Stand-in for the game's text colours: the two that the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GREEN, RED
}
