/*
 * Carries one pager tab's title, its page number and its first and last level, both included; the
 * values are set once in the constructor and only read after that, through the getters.
 */
package app.levels;

/**
 * One pager tab: its title, page number and inclusive level range.
 */
public class LevelTab {
    private String title;
    private int page;
    private int startLevel;
    private int endLevel;

    public LevelTab(String title, int page, int startLevel, int endLevel) {
        this.title = title;
        this.page = page;
        this.startLevel = startLevel;
        this.endLevel = endLevel;
    }

    public String getTitle() {
        return this.title;
    }

    public int getPage() {
        return this.page;
    }

    public int getStartLevel() {
        return this.startLevel;
    }

    public int getEndLevel() {
        return this.endLevel;
    }
}
