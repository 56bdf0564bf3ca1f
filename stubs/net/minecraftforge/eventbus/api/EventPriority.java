// Stand-in for Forge's net.minecraftforge.eventbus.api.EventPriority, in calling order.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
