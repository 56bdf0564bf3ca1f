// Stand-in for Curios' top.theillusivec4.curios.api.CuriosApi.
package top.theillusivec4.curios.api;

import top.theillusivec4.curios.api.type.util.ICuriosHelper;
import top.theillusivec4.curios.api.type.util.IIconHelper;

public final class CuriosApi {
    /**
     * Fixed here; Curios itself sets these at its setup.
     */
    private static final ICuriosHelper CURIOS_HELPER = new ICuriosHelper();
    private static final IIconHelper ICON_HELPER = new IIconHelper();

    private CuriosApi() {}

    public static ICuriosHelper getCuriosHelper() {
        return CURIOS_HELPER;
    }

    public static IIconHelper getIconHelper() {
        return ICON_HELPER;
    }
}
