// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.stats.StatList: draws a content's
// optional top strip, then each group's rows (label left, value right), each row a hit with its
// tooltip.
package iskallia.vault.client.gui.screen.stats;

import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;

import java.util.List;

public class StatList {
    private static final float ROW_HEIGHT = 11;

    private final OptionsCanvas canvas;
    private final OptionsInput input;
    private final String id;

    public StatList(OptionsCanvas canvas, OptionsInput input, String id) {
        this.canvas = canvas;
        this.input = input;
        this.id = id;
    }

    public void draw(float x, float y, float width, float height, Content content) {
        float rowY = y;
        if (content.top != null) {
            content.top.draw(x, rowY, width);
            rowY += content.top.height();
        }
        for (StatListGroup group : content.groups) {
            for (StatListRow row : group.rows()) {
                String value = row.value();
                canvas.text(row.label(), x, rowY, row.colour(), false);
                canvas.text(value, x + width - canvas.textWidth(value), rowY, 0, false);
                input.hit(canvas, id + ":" + row.key(), x, rowY, width, ROW_HEIGHT).tooltip(row.getTooltip());
                rowY += ROW_HEIGHT;
            }
        }
    }

    /** A strip drawn above the groups. */
    public interface Top {
        float height();

        void draw(float x, float y, float width);
    }

    public static final class Content {
        private final List<StatListGroup> groups;
        private Top top;

        private Content(List<StatListGroup> groups) {
            this.groups = groups;
        }

        public static Content of(List<StatListGroup> groups) {
            return new Content(groups);
        }

        /** Whether zero rows can be hidden by a toggle (the stand-in shows every row). */
        public Content zeroToggle(boolean zeroToggle) {
            return this;
        }

        public Content top(Top top) {
            this.top = top;
            return this;
        }
    }
}
