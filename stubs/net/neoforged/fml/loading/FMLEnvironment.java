// Stand-in for FML's environment: the side the game runs on, which the launcher sets.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
}
