// Stand-in for Curios' top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler.
package top.theillusivec4.curios.api.type.inventory;

/**
 * Curios declares this as an interface.
 */
public class ICurioStacksHandler {
    private final IDynamicStackHandler stacks;

    public ICurioStacksHandler(int slots) {
        this.stacks = new IDynamicStackHandler(slots);
    }

    public IDynamicStackHandler getStacks() {
        return stacks;
    }
}
