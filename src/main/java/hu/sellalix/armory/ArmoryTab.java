/*
 * Enumerates the armory tabs with the title shown for each, and turns a saved index back into a
 * tab.
 */
package hu.sellalix.armory;

public enum ArmoryTab {
    STATS("Overview"),
    ABILITIES("Abilities"),
    TALENTS("Talents"),
    EXPERTISES("Expertise"),
    RESEARCHES("Research"),
    PRESTIGE("Prestige"),
    GREED("Greed");

    private final String title;

    ArmoryTab(String title) {
        this.title = title;
    }

    public String title() {
        return title;
    }

    public static ArmoryTab byOrdinal(int index) {
        ArmoryTab[] values = values();
        // Any index outside 0 to 6, such as 7 or -1, falls back to STATS.
        return index >= 0 && index < values.length ? values[index] : STATS;
    }
}
