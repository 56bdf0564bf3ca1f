package hu.sellalix.armory.client.stats;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.compat.VaultBuild;

import iskallia.vault.client.gui.helper.FontHelper;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.client.gui.screen.options.ui.OptionsWidgets;
import iskallia.vault.client.gui.screen.player.StatisticsElementContainerScreenData;
import iskallia.vault.client.gui.screen.stats.DamageDisplay;
import iskallia.vault.client.gui.tooltip.TooltipSeparator;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.init.ModOptions;
import iskallia.vault.options.VaultOption;
import iskallia.vault.util.TextUtil;
import iskallia.vault.util.calc.PlayerHeadlineStats;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.util.Mth;

/**
 * The headline figures (damage, power, effective HP and defense) and the level badges
 * drawn over the doll, each with a tooltip breaking it down.
 *
 * <p>The figures arrive as a flat array of doubles and are rebuilt into a
 * {@link PlayerHeadlineStats} here.</p>
 */
public final class ArmoryHeadline {
    // Gap between a value and its label, in pixels.
    private static final int NAME_GAP = 3;

    // Plain black.
    private static final int NUMBER_INK = 0;

    /**
     * Grey ink for the labels.
     */
    private static final int NAME_INK = 0x555555;

    // Ink and outline of the vault level badge.
    private static final int LEVEL_INK = 0xFFE637;

    private static final int LEVEL_OUTLINE = 0x3E3E3E;

    private static final int BADGE_INSET = 3;

    private static final int BADGE_HEIGHT = 10;

    private final OptionsCanvas canvas;
    private final OptionsInput input;
    private final PlayerHeadlineStats stats;
    private final int vaultLevel;
    private final int vaultExp;
    private final int expToNextLevel;

    // Highest available greed tier; zero or less shows no greed badge.
    private final int greedTier;

    // The spacing between two figures, in screen pixels.
    private static final int LINE_PITCH = 14;

    /**
     * Rate of the hover pop. The growth is drawn as a scale, so every neighbour stays
     * put and the cursor never lands somewhere new.
     */
    private static final float HOVER_RATE = 20.0F;

    /**
     * Extra size at full hover, so a hovered value is drawn at 1.2 times its size.
     */
    private static final float POP_SCALE = 0.2F;

    // A trace of lift, in pixels. Scaling about the value's own baseline leaves its
    // bottom fixed whatever the factor, so the pop needs this to move at all.
    private static final int POP_LIFT = 1;

    /**
     * Length of one damage swap animation, in milliseconds.
     */
    private static final long SWAP_MS = 260L;

    // How far the damage value fades at the middle of a swap.
    private static final float SWAP_DIP = 0.35F;

    // How much of the dip is also taken off the value's size.
    private static final float SWAP_SHRINK = 0.3F;

    // Pulse timer for switching between damage per hit and damage per second.
    private static final String SWAP_PULSE = "headline:damageSwap";

    /** Gear attributes looked up by name; null when this Vault build lacks them. */
    @Nullable
    private static final VaultGearAttribute<?> GREED_ALL_DAMAGE = gearAttribute("GREED_ALL_DAMAGE");

    // Looked up by name; null when this Vault build has no damage display option.
    @Nullable
    private static final MethodHandle DAMAGE_DISPLAY = staticGetter(ModOptions.class, "STAT_DAMAGE_DISPLAY", VaultOption.class);
    @Nullable
    private static final VaultGearAttribute<?> GREED_TOUGHNESS = gearAttribute("GREED_TOUGHNESS");

    @Nullable
    private static final MethodHandle VALUE_TEXT =
            VaultBuild.findStatic(StatisticsElementContainerScreenData.class, "valueText",
                    MethodType.methodType(String.class, VaultGearAttribute.class, double.class));

    @Nullable
    private static final MethodHandle FULL_NUMBER =
            VaultBuild.findStatic(TextUtil.class, "fullNumber", MethodType.methodType(String.class, long.class));

    /**
     * Only the damage line sets swapsDamage, and only it reacts to clicks and the swap pulse. The
     * tooltip is a supplier, so it is built only when shown.
     */
    private record Line(String key, String label, String shortLabel, String value,
                        boolean swapsDamage, Supplier<List<Component>> tooltip) {}

    public ArmoryHeadline(OptionsCanvas canvas, OptionsInput input, double[] figures,
                          int vaultLevel, int vaultExp, int expToNextLevel, int greedTier) {
        this.canvas = canvas;
        this.input = input;
        this.stats = stats(figures);
        this.vaultLevel = vaultLevel;
        this.vaultExp = vaultExp;
        this.expToNextLevel = expToNextLevel;
        this.greedTier = greedTier;
    }

    /**
     * Fourteen figures in constructor order. Index 10 is truncated to an int, and most others are
     * narrowed to float. A null array is not handled and throws.
     */
    private static PlayerHeadlineStats stats(double[] figures) {
        // Anything but the expected fourteen figures reads as zeros.
        if (figures.length != 14) {
            figures = new double[14];
        }
        return new PlayerHeadlineStats(figures[0], (float) figures[1], (float) figures[2], (float) figures[3], (float) figures[4],
                figures[5], (float) figures[6], (float) figures[7], (float) figures[8],
                figures[9], (int) figures[10],
                (float) figures[11], (float) figures[12], (float) figures[13]);
    }

    /** Draws the figures one per line, starting at {@code top}. */
    public void draw(float x, float top, float width) {
        List<Line> lines = lines();
        for (int i = 0; i < lines.size(); i++) {
            drawLine(lines.get(i), x, top + i * LINE_PITCH, width);
        }
    }

    private void drawLine(Line line, float x, float y, float width) {
        String id = "headline:" + line.key();

        // Eased hover pop, and for the damage line the dip of a running swap.
        float pop = input.spring(id + ":pop", input.isHovered(id) ? 1.0F : 0.0F, HOVER_RATE);
        // With no swap pulse the progress is set to -1. Any negative progress leaves dip at zero,
        // so the line stays fully opaque and at full size.
        float swap = line.swapsDamage() ? input.pulseProgress(SWAP_PULSE, SWAP_MS) : -1.0F;
        float dip = swap >= 0.0F ? Mth.m_14031_(swap * (float) Math.PI) * SWAP_DIP : 0.0F;
        // Example: at full hover with no swap, scale is 1.2. At y = 0, top is round(8 - 9.6) - 1 =
        // -3.
        float scale = (1.0F + POP_SCALE * pop) * (1.0F - dip * SWAP_SHRINK);
        int lift = Math.round(POP_LIFT * pop);

        // Scaled about the baseline at y + 8, so the value grows upward.
        float top = Math.round(y + 8.0F - 8.0F * scale) - lift;

        // The label follows where the scaled value ends; whether the full label fits
        // is judged at rest size, so a pop or a swap never switches it.
        float valueWidth = canvas.textWidth(line.value());
        // Rounded scaled width. At rest this is just the value width plus the 3 px gap.
        float labelX = x + Math.round(valueWidth * scale) + NAME_GAP;
        String label = x + valueWidth + NAME_GAP
                + canvas.textWidth(line.label()) <= x + width
                ? line.label() : line.shortLabel();

        // The transform block below wraps only the value, so scale, lift and fade apply to it
        // alone. The label is drawn afterwards at y, unscaled and at full opacity.
        canvas.pushOpacity(1.0F - dip);
        PoseStack pose = canvas.pose();
        pose.m_85836_();
        pose.m_85837_(x, top, 0.0);
        pose.m_85841_(scale, scale, 1.0F);
        canvas.text(line.value(), 0.0F, 0.0F, NUMBER_INK, false);
        pose.m_85849_();
        canvas.popOpacity();
        canvas.text(label, labelX, y, NAME_INK, false);

        // The hit area spans value and label, with a little margin.
        float textWidth = labelX + canvas.textWidth(label) - x;
        // Spans value and label with 2 px on either side, from 3 px above the text, for a 12 px
        // tall area.
        OptionsInput.Hit hit = input.hit(canvas, id, x - 2.0F, y - 3.0F, textWidth + 4.0F, 12.0F)
                .tooltip(line.tooltip());
        if (line.swapsDamage()) {
            hit.onClick(() -> {
                OptionsWidgets.playClick();
                // If this Vault build has no damage option, the setting is not stored and the
                // display stays per second, but the swap animation still plays.
                setDamageDisplay(damageDisplay().other());
                input.pulse(SWAP_PULSE);
            });
        }
    }

    private List<Line> lines() {
        PlayerHeadlineStats stats = this.stats;
        // Read once, so the label, value and tooltip agree on which damage is shown.
        boolean perSecond = damageDisplay() == DamageDisplay.PER_SECOND;
        // One decimal. Example: 1234.56 shows as "1234.6".
        String damage = oneDecimal(perSecond ? stats.damagePerSecond() : stats.hitDamage());
        return List.of(
                new Line("damage", perSecond ? "Damage" : "Hit Damage",
                        perSecond ? "Damage" : "Hit",
                        damage, true, () -> damageTooltip(stats, perSecond)),
                new Line("power", "Power", "Power",
                        trimmedDecimal(stats.power()), false, () -> powerTooltip(stats)),
                // Whole health points only.
                new Line("effectiveHealth", "Effective HP", "Eff. HP",
                        String.valueOf((int) stats.effectiveHealth()),
                        false, () -> effectiveHealthTooltip(stats)),
                new Line("defense", "Defense", "Defense",
                        percent(stats.defense()), false, () -> defenseTooltip(stats)));
    }

    // --- Damage ---

    private static List<Component> damageTooltip(PlayerHeadlineStats stats, boolean perSecond) {
        List<Component> lines = new ArrayList<>();
        lines.add(new TextComponent(perSecond ? "Damage per second" : "Damage per hit"));
        lines.addAll(description("damage_per_second"));
        lines.add(new TooltipSeparator());
        lines.add(part("Attack Damage", ModGearAttributes.ATTACK_DAMAGE, stats.attackDamage()));
        lines.add(part("Damage Increase", ModGearAttributes.DAMAGE_INCREASE, stats.damageIncrease()));
        lines.add(part("Lucky Hit", ModGearAttributes.LUCKY_HIT_CHANCE, stats.luckyHitChance()));
        lines.add(multiplierPart("Greed All Damage", GREED_ALL_DAMAGE, stats.greedAllDamage()));
        lines.add(partText("Attack Speed", trimmedDecimal(stats.attackSpeed()),
                ModGearAttributes.ATTACK_SPEED.getReader().getRgbColor()));

        // The damage figure that is not on screen.
        lines.add(new TextComponent(perSecond
                ? "Per hit: " + oneDecimal(stats.hitDamage())
                : "Per second: " + oneDecimal(stats.damagePerSecond()))
                .m_130940_(ChatFormatting.DARK_GRAY));

        // The damage figures include effects that are active at the moment, not just gear.
        lines.add(new TextComponent("Buffs active right now count too.")
                .m_130940_(ChatFormatting.DARK_GRAY));
        lines.add(new TooltipSeparator());
        lines.add(new TextComponent(perSecond
                ? "Click to show damage per hit" : "Click to show damage per second")
                .m_130940_(ChatFormatting.DARK_GRAY));
        return lines;
    }

    // --- Power ---

    private static List<Component> powerTooltip(PlayerHeadlineStats stats) {
        return List.of(
                new TextComponent("Power"),
                new TextComponent("What your abilities hit with.").m_130940_(ChatFormatting.GRAY),
                new TooltipSeparator(),
                part("Ability Power", ModGearAttributes.ABILITY_POWER, stats.abilityPower()),
                new TextComponent("  Ability Power % is already in it").m_130940_(ChatFormatting.DARK_GRAY),
                multiplierPart("Greed All Damage", GREED_ALL_DAMAGE, stats.greedAllDamage()));
    }

    // --- Effective health ---

    private static List<Component> effectiveHealthTooltip(PlayerHeadlineStats stats) {
        List<Component> lines = new ArrayList<>();
        lines.add(new TextComponent("Effective HP"));
        lines.addAll(description("effective_hp"));
        lines.add(new TooltipSeparator());
        lines.add(partText("Health", String.valueOf(Math.round(stats.health())),
                ModGearAttributes.HEALTH.getReader().getRgbColor()));
        lines.add(partText("Defense", percent(stats.defense()), 0xFFFFFF));
        lines.add(new TextComponent("  Armor ").m_130940_(ChatFormatting.DARK_GRAY)
                .m_7220_(colored(String.valueOf(stats.armor()), ModGearAttributes.ARMOR.getReader().getRgbColor()))
                .m_7220_(new TextComponent("  Resistance ").m_130940_(ChatFormatting.DARK_GRAY))
                .m_7220_(colored(valueOf(ModGearAttributes.RESISTANCE, stats.resistance()),
                        ModGearAttributes.RESISTANCE.getReader().getRgbColor()))
                .m_7220_(new TextComponent("  Block ").m_130940_(ChatFormatting.DARK_GRAY))
                .m_7220_(colored(valueOf(ModGearAttributes.BLOCK, stats.block()),
                        ModGearAttributes.BLOCK.getReader().getRgbColor())));
        lines.add(multiplierPart("Greed Toughness", GREED_TOUGHNESS, stats.greedToughness()));
        return lines;
    }

    // --- Defense ---

    private static List<Component> defenseTooltip(PlayerHeadlineStats stats) {
        List<Component> lines = new ArrayList<>();
        lines.add(new TextComponent("Defense"));
        lines.addAll(description("defense"));
        lines.add(new TooltipSeparator());
        lines.add(partText("Armor", String.valueOf(stats.armor()),
                ModGearAttributes.ARMOR.getReader().getRgbColor()));
        lines.add(part("Resistance", ModGearAttributes.RESISTANCE, stats.resistance()));
        lines.add(part("Block", ModGearAttributes.BLOCK, stats.block()));
        lines.add(new TextComponent("Armor counts less the more you have.")
                .m_130940_(ChatFormatting.DARK_GRAY));
        return lines;
    }

    /**
     * Draws the vault level in the doll's top-left corner and, when there is one, the
     * greed tier in its top-right corner, both with the level tooltip.
     */
    public void drawLevelBadges(float dollX, float dollY, float dollWidth) {
        String level = String.valueOf(vaultLevel);
        float vaultX = dollX + BADGE_INSET;
        float vaultY = dollY + BADGE_INSET;
        // The mask sets full alpha, because the RGB constants alone would be drawn transparent.
        FontHelper.drawStringWithBorder(canvas.pose(), level, vaultX, vaultY,
                0xFF000000 | LEVEL_INK, 0xFF000000 | LEVEL_OUTLINE);
        input.hit(canvas, "headline:level", vaultX - 1.0F, vaultY - 1.0F,
                canvas.textWidth(level) + 2, BADGE_HEIGHT).tooltip(this::levelTooltip);

        // A tier of zero or less gets no badge, only the vault level.
        if (greedTier <= 0) {
            return;
        }
        String tier = "+" + greedTier;
        // Right-aligned: the badge ends BADGE_INSET pixels inside the doll's right edge, at the
        // same height as the level badge.
        float greedX = dollX + dollWidth - BADGE_INSET - canvas.textWidth(tier);
        FontHelper.drawStringWithBorder(canvas.pose(), tier, greedX, vaultY, 0xFFFCBA03, 0xFF000000 | LEVEL_OUTLINE);
        input.hit(canvas, "headline:greedTier", greedX - 1.0F, vaultY - 1.0F,
                canvas.textWidth(tier) + 2, BADGE_HEIGHT).tooltip(this::levelTooltip);
    }

    /** Vault level, experience towards the next level and, if any, the greed tier. */
    private List<Component> levelTooltip() {
        List<Component> lines = new ArrayList<>();
        // A requirement of zero or less reads as 0% instead of being divided by. Experience above
        // the requirement is capped at 100%. Example: 150 of 200 gives 75%.
        int progress = expToNextLevel <= 0 ? 0
                : Math.round(Math.min(1.0F, (float) vaultExp / expToNextLevel) * 100.0F);
        lines.add(new TextComponent("Vault Level " + vaultLevel));

        lines.add(new TextComponent("Experience: ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(colored(fullNumber(vaultExp) + " / " + fullNumber(expToNextLevel), LEVEL_INK))
                .m_7220_(new TextComponent("  " + progress + "%").m_130940_(ChatFormatting.DARK_GRAY)));
        if (greedTier > 0) {
            lines.add(new TextComponent("Highest available Greed Tier: ")
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(colored(String.valueOf(greedTier), 0xFCBA03)));
        }
        return lines;
    }

    // --- Helpers ---

    @Nullable
    private static VaultOption<DamageDisplay> damageOption() {
        try {
            // Any failure to read the option, including a bad cast, yields null, as if the option
            // did not exist.
            return DAMAGE_DISPLAY == null ? null : (VaultOption<DamageDisplay>) DAMAGE_DISPLAY.invoke();
        } catch (Throwable t) {
            return null;
        }
    }

    private static DamageDisplay damageDisplay() {
        VaultOption<DamageDisplay> option = damageOption();
        // With no option available, damage is always shown per second.
        return option == null ? DamageDisplay.PER_SECOND : option.getValue();
    }

    private static void setDamageDisplay(DamageDisplay value) {
        VaultOption<DamageDisplay> option = damageOption();
        if (option != null) {
            option.setValue(value);
        }
    }

    private static List<Component> description(String key) {
        List<Component> lines = new ArrayList<>();
        String text = ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS.getProminentStatDescriptionFor(key);
        // Split on newlines, and each line gets its colour tags applied and is shown in grey.
        for (String line : (text == null ? "" : text).split("\\n")) {
            lines.add(TextUtil.applyColorTags(line).m_130940_(ChatFormatting.GRAY));
        }
        return lines;
    }

    /** A plain part, valued and coloured the way the sheet shows that stat. */
    private static Component part(String label, VaultGearAttribute<?> stat, double value) {
        // Fails with a NullPointerException if stat is null. Attributes that may be absent go
        // through multiplierPart, which handles null.
        return partText(label, valueOf(stat, value), stat.getReader().getRgbColor());
    }

    /**
     * A multiplier, shown as {@code x} and one plus the value with two decimals, so a
     * 25% bonus reads as x1.25.
     */
    private static Component multiplierPart(String label, @Nullable VaultGearAttribute<?> stat, double value) {
        // Without the attribute the value is drawn in white. Example: 0.25 gives "x1.25" and 0
        // gives "x1.00".
        return partText(label, "x" + String.format(Locale.ROOT, "%.2f", 1.0D + value),
                stat == null ? 0xFFFFFF : stat.getReader().getRgbColor());
    }

    private static Component partText(String label, String value, int color) {
        return new TextComponent(label + " ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(colored(value, color));
    }

    private static MutableComponent colored(String text, int rgb) {
        return new TextComponent(text).m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(rgb)));
    }

    private static String valueOf(VaultGearAttribute<?> stat, double value) {
        try {
            // An empty string when this Vault build lacks the formatter or the call fails, so the
            // part shows only its label.
            return VALUE_TEXT == null ? "" : (String) VALUE_TEXT.invoke(stat, value);
        } catch (Throwable t) {
            return "";
        }
    }

    private static String fullNumber(long n) {
        try {
            // Falls back to the plain digits of n whenever the Vault formatter is missing or
            // throws.
            return FULL_NUMBER == null ? String.valueOf(n) : (String) FULL_NUMBER.invoke(n);
        } catch (Throwable t) {
            return String.valueOf(n);
        }
    }

    /** One decimal, with a dot whatever the locale. */
    private static String oneDecimal(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /** Decimal only when there is one. */
    private static String trimmedDecimal(double value) {
        String s = oneDecimal(value);
        // Example: 12.0 gives "12" and 12.34 gives "12.3".
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    private static String percent(double value) {
        // Expects a fraction, so 0.253 gives "25%".
        return Math.round(value * 100.0D) + "%";
    }

    // --- Reflective bindings ---

    @Nullable
    private static VaultGearAttribute<?> gearAttribute(String name) {
        try {
            // A missing field, an inaccessible field or a field of another type all give null.
            return (VaultGearAttribute<?>) ModGearAttributes.class.getField(name).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Nullable
    private static MethodHandle staticGetter(Class<?> owner, String name, Class<?> type) {
        try {
            // Only a missing or inaccessible field gives null. Any other error propagates from the
            // static initializer.
            return MethodHandles.publicLookup().findStaticGetter(owner, name, type);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
