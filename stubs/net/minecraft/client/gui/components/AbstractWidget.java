// Stand-in for Minecraft 1.18.2's net.minecraft.client.gui.components.AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractWidget extends GuiComponent implements GuiEventListener {
    /** x */
    public int f_93620_;
    /** y */
    public int f_93621_;
    /** width */
    protected int f_93618_;
    /** height */
    protected int f_93619_;
    /** active */
    public boolean f_93623_ = true;

    protected AbstractWidget(int x, int y, int width, int height) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
    }

    /** getWidth */
    public int m_5711_() {
        return f_93618_;
    }

    /** isMouseOver */
    public boolean m_5953_(double mouseX, double mouseY) {
        // Unlike Minecraft, this stub does not check active or visible, so inactive widgets still
        // count.
        return mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
    }
}
