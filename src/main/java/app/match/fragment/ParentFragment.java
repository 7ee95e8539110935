package app.match.fragment;

/**
 * A screen with pull to refresh, as ParentRefreshListener uses it.
 */
public abstract class ParentFragment extends BaseFragment {

    /**
     * Each subclass reloads its own data when the list is pulled.
     */
    public abstract void refresh();
}
