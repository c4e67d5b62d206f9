// Stand-in for the data-binding runtime's IncludedLayouts table (ViewDataBinding.IncludedLayouts):
// entry N lists the layouts included as direct children of the view in binding slot N.
package app.ui.layout;

public class IncludedLayouts {
    /** One entry per binding slot of the largest layout that includes another (fragment_main). */
    private static final int SLOTS = 23;

    /** The included layouts' names, as in their root tag "layout/<name>_0". */
    public final String[][] layoutNames = new String[SLOTS][];
    /** The slot each included layout's binding goes to. */
    public final int[][] indexes = new int[SLOTS][];
    /** The included layouts' resource ids. */
    public final int[][] layoutIds = new int[SLOTS][];
}
