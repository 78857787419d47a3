/*
 * Contract for a list footer: createView builds the view, and each show method puts a given view
 * into one display state.
 */
package unnamed;

import android.view.View;

public interface LoadMoreView {

    public abstract View createView();

    public abstract void showLoading(View view);

    public abstract void showUpdateTip(View view,String klName,int size);

    public abstract void showClickToLoad(View view);

    public abstract void showNoMore(View view);
}
