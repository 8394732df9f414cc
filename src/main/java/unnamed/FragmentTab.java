package unnamed;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: its title and its fragment.
 */
public interface FragmentTab {

    String title();

    Fragment getFragment();
}
