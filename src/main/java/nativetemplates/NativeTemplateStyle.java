package nativetemplates;

/** Styling for a TemplateView; the app uses the default style, so it has no attributes yet. */
public class NativeTemplateStyle {
    /**
     * Only the Builder creates instances.
     */
    private NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
