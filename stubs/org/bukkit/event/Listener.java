// Stand-in for Bukkit's Listener: a marker.
package org.bukkit.event;

public interface Listener {
}
