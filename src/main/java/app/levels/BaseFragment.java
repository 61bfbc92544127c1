/*
 * Empty Fragment subclass that LevelListFragment extends.
 */
package app.levels;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

}
