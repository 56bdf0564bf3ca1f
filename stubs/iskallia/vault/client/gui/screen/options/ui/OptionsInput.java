// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.options.ui.OptionsInput:
// immediate-mode input. Each frame registers hit areas; the last one under the pointer is hovered. A
// left press on a clickable hit holds it, and releasing over it runs its action. Springs settle at
// once and pulses run on the wall clock.
package iskallia.vault.client.gui.screen.options.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class OptionsInput {
    private final Map<String, Long> pulses = new HashMap<>();
    private List<Hit> frameHits = new ArrayList<>();
    private List<Hit> hits = new ArrayList<>();
    private double mouseX;
    private double mouseY;
    private Hit hovered;
    private String pressed;

    public void beginFrame(int mouseX, int mouseY) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.frameHits = new ArrayList<>();
    }

    public Hit hit(OptionsCanvas canvas, String id, float x, float y, float width, float height) {
        Hit hit = new Hit(id, x, y, width, height);
        frameHits.add(hit);
        return hit;
    }

    public void endFrame() {
        hits = frameHits;
        hover();
    }

    private void hover() {
        hovered = null;
        for (Hit hit : hits) {
            if (hit.contains(mouseX, mouseY)) {
                hovered = hit;
            }
        }
    }

    public Hit hovered() {
        return hovered;
    }

    public String hoverId() {
        return hovered == null ? null : hovered.id;
    }

    public boolean isHovered(String id) {
        return id.equals(hoverId());
    }

    public boolean isPressed(String id) {
        return id.equals(pressed);
    }

    public void cancelPress() {
        pressed = null;
    }

    public float spring(String id, float target, float rate) {
        return target;
    }

    public void pulse(String id) {
        pulses.put(id, System.currentTimeMillis());
    }

    /** How far the pulse has run, 0 to 1, or -1 when none is running. */
    public float pulseProgress(String id, long durationMs) {
        Long start = pulses.get(id);
        long elapsed = start == null ? durationMs : System.currentTimeMillis() - start;
        return elapsed >= durationMs ? -1.0F : (float) elapsed / durationMs;
    }

    public void mouseMoved(double mouseX, double mouseY) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        hover();
    }

    public boolean mousePressed(double mouseX, double mouseY, int button) {
        mouseMoved(mouseX, mouseY);
        if (button != 0 || hovered == null || hovered.onClick == null) {
            return false;
        }
        pressed = hovered.id;
        return true;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        mouseMoved(mouseX, mouseY);
        String held = pressed;
        pressed = null;
        if (held == null || hovered == null || !held.equals(hovered.id)) {
            return false;
        }
        hovered.onClick.run();
        return true;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, int direction) {
        return false;
    }

    public static class Hit {
        private final String id;
        private final float x;
        private final float y;
        private final float width;
        private final float height;
        private Supplier<List<Component>> tooltip;
        private Runnable onClick;

        private Hit(String id, float x, float y, float width, float height) {
            this.id = id;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        private boolean contains(double px, double py) {
            return px >= x && py >= y && px < x + width && py < y + height;
        }

        public Hit tooltip(Supplier<List<Component>> tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Hit onClick(Runnable onClick) {
            this.onClick = onClick;
            return this;
        }

        public List<Component> tooltipLines() {
            return tooltip == null ? List.of() : tooltip.get();
        }
    }
}
