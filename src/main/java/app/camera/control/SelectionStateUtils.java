/*
 * Resets, copies and compares toolbar states. Both the comparison and the IdMatcher key on the id
 * of the state's mode.
 */
package app.camera.control;

import app.ui.state.ToolbarState;
import app.pano.client.core.control.util.IdMatcher;

public class SelectionStateUtils
{
    /**
     * Returns the same state after clearing every flag and the mode.
     */
    public static ToolbarState resetState(ToolbarState s)
    {
        s.setMode(null);
        s.setVisible(false);
        s.setEnabled(false);

        s.setLoading(false);
        s.setLocked(false);

        return s;
    }

    public static ToolbarState copyState(ToolbarState src, ToolbarState dest)
    {
        dest.setMode(src.getMode());

        dest.setVisible(src.getVisible());
        dest.setEnabled(src.getEnabled());

        dest.setLoading(src.getLoading());
        dest.setLocked(src.getLocked());

        return dest;
    }

    /**
     * Both states need a non-null mode. Apart from the flags, only the mode id and tour-starter
     * status are compared, so other mode changes still count as the same state.
     */
    public static boolean isSameState(ToolbarState a, ToolbarState b)
    {
        return a.getMode().getId().equals(b.getMode().getId()) &&
               a.getVisible() == b.getVisible() &&
               a.getEnabled() == b.getEnabled() &&
               a.getLoading() == b.getLoading() &&
               a.getLocked() == b.getLocked() &&
               a.getMode().isTourStarter() == b.getMode().isTourStarter();
    }

    public static IdMatcher<ToolbarState, Long> createIdMatcher()
    {
        return new IdMatcher<>(ToolbarState::new, (item, id) -> item.getMode().getId().equals(id));
    }
}
