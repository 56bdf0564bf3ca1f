// Stand-in for Mojang authlib's com.mojang.authlib.properties.PropertyMap: properties by name,
// several to a name.
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyMap {
    private final Map<String, List<Property>> properties = new HashMap<>();

    public boolean put(String name, Property property) {
        return properties.computeIfAbsent(name, key -> new ArrayList<>()).add(property);
    }

    public Collection<Property> get(String name) {
        return properties.getOrDefault(name, List.of());
    }
}
