package hu.sellalix.armory.compat;

import iskallia.vault.client.VaultAbilityKeyBinding;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;
import iskallia.vault.skill.base.SpecializedSkill;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import javax.annotation.Nullable;

/**
 * Reflective access to the modern form of Vault Hunters' split skill dialogs and the ability key
 * binding state.
 */
public final class ModernSkillMenus {

    /** The hover id of the dialog's centre button. */
    private static final String CENTRE = "center";

    /**
     * When this is null no dialog counts as modern, so centre-button handling never engages.
     */
    @Nullable
    private static final MethodHandle IS_MODERN = VaultBuild.findVirtual(
        AbstractDialog.class, "isModern", MethodType.methodType(boolean.class));

    @Nullable
    private static final MethodHandle CANCEL_LISTENING = VaultBuild.findStatic(
        VaultAbilityKeyBinding.class, "cancelListening", MethodType.methodType(void.class));

    @Nullable
    private static final MethodHandle HOVER_ABILITY = VaultBuild.findStatic(
        VaultAbilityKeyBinding.class, "hoverAbility", MethodType.methodType(void.class, SpecializedSkill.class));

    private ModernSkillMenus() {}

    public static boolean isModern(AbstractDialog<?> dialog) {
        try {
            return IS_MODERN != null && (boolean) IS_MODERN.invoke(dialog);
        } catch (Throwable t) {
            return false;
        }
    }

    /** True when a left click lands on the centre button of a modern dialog. */
    public static boolean isCentrePress(AbstractDialog<?> dialog, int button) {
        // The cheap button check runs first, and the hover id is only read on modern dialogs. A
        // null hover id never equals CENTRE.
        return button == 0
            && isModern(dialog)
            && CENTRE.equals(Input.hoverId(dialog));
    }

    /**
     * Completes the release of a centre press on a modern dialog; any other pending press is
     * cancelled.
     */
    public static boolean releaseCentre(AbstractDialog<?> dialog, double mouseX, double mouseY, int button) {
        // Non-modern dialogs return false without touching any press state.
        if (!isModern(dialog)) {
            return false;
        }
        return Input.releaseCentre(dialog, mouseX, mouseY, button);
    }

    /** Ends any ability key rebinding and clears the hovered ability. */
    public static void stopAbilityBinding() {
        // A failure in the first call skips the second.
        try {
            if (CANCEL_LISTENING != null) {
                CANCEL_LISTENING.invoke();
            }
            if (HOVER_ABILITY != null) {
                // The cast fixes the call-site parameter type; passing null clears the hovered
                // ability.
                HOVER_ABILITY.invoke((SpecializedSkill) null);
            }
        } catch (Throwable t) {
            // Ignored: nothing to stop under this build.
        }
    }

    /**
     * {@code AbstractDialog.motion()} as an {@link OptionsInput}, or null where the build has no such
     * method.
     */
    private static final class Input {
        /**
         * Resolved when Input is first used, not when ModernSkillMenus loads.
         */
        @Nullable
        private static final MethodHandle MOTION = VaultBuild.findVirtual(
            AbstractDialog.class, "motion", MethodType.methodType(OptionsInput.class));

        @Nullable
        private static OptionsInput of(AbstractDialog<?> dialog) {
            try {
                return MOTION == null ? null : (OptionsInput) MOTION.invoke(dialog);
            } catch (Throwable t) {
                return null;
            }
        }

        @Nullable
        static String hoverId(AbstractDialog<?> dialog) {
            OptionsInput motion = of(dialog);
            return motion == null ? null : motion.hoverId();
        }

        static boolean releaseCentre(AbstractDialog<?> dialog, double mouseX, double mouseY, int button) {
            OptionsInput motion = of(dialog);
            if (motion == null) {
                return false;
            }
            // A press held on anything else is cancelled, and the release is reported as
            // unhandled.
            if (!motion.isPressed(CENTRE)) {
                motion.cancelPress();
                return false;
            }
            // The result reports whether the release was handled.
            return motion.mouseReleased(mouseX, mouseY, button);
        }
    }
}
