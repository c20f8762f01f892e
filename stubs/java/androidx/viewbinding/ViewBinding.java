// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served): the
// interface every generated *Binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
