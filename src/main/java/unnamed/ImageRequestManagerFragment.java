/*
 * A fragment that passes its start, stop and destroy callbacks to a LifecycleTracker and passes
 * low-memory calls to a request manager when one is set. It also links itself into a parent of the
 * same type. On attach it asks FragmentRetriever for the activity's fragment and, if that is
 * another instance, joins that fragment's child set; on detach it leaves that set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashSet;

/**
 * Fragment that forwards its lifecycle to a {@link LifecycleTracker} and keeps track of
 * child fragments registered with it.
 */
public class ImageRequestManagerFragment extends Fragment {

  public ImageRequestManager requestManager;
  public final LifecycleTracker lifecycle;

  /**
   * A HashSet, so adding the same child twice keeps a single entry.
   */
  public final HashSet<ImageRequestManagerFragment> childRequestManagerFragments = new HashSet<>();
  public final FragmentNode lifecycleListener = new FragmentLifecycle();
  public ImageRequestManagerFragment parent;

  /**
   * The framework recreates fragments through this public no-arg constructor, and each one made
   * this way gets its own new tracker.
   */
  public ImageRequestManagerFragment() {
    this(new LifecycleTracker());
  }

  public final void addChildFragment(ImageRequestManagerFragment child) {
    childRequestManagerFragments.add(child);
  }

  public LifecycleTracker getLifecycleTracker() {
    return lifecycle;
  }

  public ImageRequestManager getRequestManager() {
    return requestManager;
  }

  public FragmentNode getLifecycleListener() {
    return lifecycleListener;
  }

  public final void removeChildFragment(ImageRequestManagerFragment child) {
    childRequestManagerFragments.remove(child);
  }

  public void setRequestManager(ImageRequestManager rm) {
    requestManager = rm;
  }

  /**
   * Lets a caller supply a shared tracker; a fragment the framework recreates comes back through
   * the no-arg constructor instead.
   */
  @SuppressLint("ValidFragment")
  public ImageRequestManagerFragment(final LifecycleTracker lifecycle) {
    this.lifecycle = lifecycle;
  }

  /**
   * Registers this fragment with the parent fragment, if any.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      parent = FragmentRetriever.get().getFragment(getActivity().getSupportFragmentManager());
      // The fragment is kept out of its own child set when the retriever returns this same
      // instance.
      if (parent != this) {
        parent.addChildFragment(this);
      }
    } catch (IllegalStateException e) {
      // Parent fragment is not available.
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    lifecycle.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Clear out this fragment from parent.
    if (parent != null) {
      parent.removeChildFragment(this);
      parent = null;
    }
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    // No request manager may be set yet, in which case the low-memory call is not passed on.
    if (requestManager != null) {
      requestManager.onLowMemory();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    lifecycle.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    lifecycle.onStop();
  }

  /**
   * Has no members; getLifecycleListener returns the same instance every time.
   */
  public class FragmentLifecycle implements FragmentNode {
    public FragmentLifecycle() { }
  }
}
