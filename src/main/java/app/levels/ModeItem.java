/*
 * Mutable holder for one grid cell's data, read by the level list adapter and fragment; number,
 * status, view type and extra start at 0, and the other fields start null.
 */
package app.levels;

public class ModeItem {
    private String fileName;
    /**
     * These are Integer wrappers, so id and imageRes return null until set, and unboxing them
     * before that throws.
     */
    private Integer extra, number, status, viewType, id, imageRes;
    private String title, info;

    /**
     * With these defaults, a new item is a type 0 cell with status 0 until changed.
     */
    public ModeItem() {
        this.number = 0;
        this.status = 0;
        this.viewType = 0;
        this.extra = 0;
    }

    public String getFileName() {
        return this.fileName;
    }

    public Integer getExtra() {
        return this.extra;
    }

    public Integer getNumber() {
        return this.number;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * The adapter uses this value to pick a layout, with 0, 1 and 2 handled specifically.
     */
    public Integer getViewType() {
        return this.viewType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setExtra(Integer extra) {
        this.extra = extra;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }

    public Integer getId() {
        return this.id;
    }

    public String getInfo() {
        return this.info;
    }

    public Integer getImageRes() {
        return this.imageRes;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setImageRes(Integer imageRes) {
        this.imageRes = imageRes;
    }
}
