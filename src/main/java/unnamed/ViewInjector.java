/*
 * Reflection-based view binding: for each @BindView field on the target object's class chain, it
 * resolves an id and assigns the found view to the field. The id is resId when non-zero, otherwise
 * resName looked up as an "id" resource in the package of the root, which is an activity, dialog
 * or view. Only classes assignable to ViewHolderMarker are scanned. injectView and injectDialog
 * wrap any exception from injectViews in a RuntimeException.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewInjector {
    public static void injectDialog(final Object o, final Dialog dialog) {
        try {
            injectViews(o, dialog);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void injectView(final Object o, final View view) {
        try {
            injectViews(o, view);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void injectViews(final Object o, final Object o2) throws Exception {
        for (final Field field : collectFields(o.getClass(), ViewHolderMarker.class)) {
            final BindView bindView = field.getAnnotation(BindView.class);
            if (bindView != null) {
                final int resId = bindView.resId();
                // Fields with neither an id nor a name are skipped.
                if (resId != 0 || !bindView.resName().equals("")) {
                    View view = null;
                    // Without an explicit id, resolve the id resource by its name
                    if (o2 instanceof Activity) {
                        final Activity activity = (Activity) o2;
                        final int resId2 = bindView.resId();
                        int identifier = resId2;
                        if (resId2 == 0) {
                            identifier = activity.getResources().getIdentifier(bindView.resName(), "id", activity.getPackageName());
                        }
                        // A name that matches no resource gives 0, and the field is left as it
                        // was.
                        if (identifier != 0) {
                            view = activity.findViewById(identifier);
                        }
                    } else if (o2 instanceof Dialog) {
                        final Dialog dialog = (Dialog) o2;
                        final int resId3 = bindView.resId();
                        int identifier2 = resId3;
                        if (resId3 == 0) {
                            final Resources resources = dialog.getContext().getResources();
                            final String resName = bindView.resName();
                            final StringBuilder append = new StringBuilder();
                            append.append(dialog.getContext().getPackageName());
                            identifier2 = resources.getIdentifier(resName, "id", append.toString());
                        }
                        if (identifier2 != 0) {
                            view = dialog.findViewById(identifier2);
                        }
                    } else if (o2 instanceof View) {
                        final View view2 = (View) o2;
                        final int resId4 = bindView.resId();
                        int identifier3 = resId4;
                        if (resId4 == 0) {
                            final Resources resources2 = view2.getContext().getResources();
                            final String resName2 = bindView.resName();
                            final StringBuilder append2 = new StringBuilder();
                            append2.append(view2.getContext().getPackageName());
                            identifier3 = resources2.getIdentifier(resName2, "id", append2.toString());
                        }
                        if (identifier3 != 0) {
                            view = view2.findViewById(identifier3);
                        }
                    }
                    // A missing view leaves the field untouched rather than setting it to null.
                    if (view != null) {
                        // Needed so private fields can be written.
                        field.setAccessible(true);
                        field.set(o, view);
                    }
                }
            }
        }
    }

    /**
     * Gathers the declared fields of clazz, then of each superclass, stopping at Object or at the
     * first class not assignable to clazz2. Fields above the class that first implements the
     * marker are therefore never scanned, and a non-assignable clazz yields an empty list.
     */
    private static List<Field> collectFields(final Class<?> clazz, final Class<?> clazz2) {
        final ArrayList<Field> list = new ArrayList<Field>();
        if (clazz2.isAssignableFrom(clazz)) {
            list.addAll(Arrays.asList(clazz.getDeclaredFields()));
            if (clazz != Object.class && clazz.getSuperclass() != null) {
                list.addAll(collectFields(clazz.getSuperclass(), clazz2));
            }
        }
        return list;
    }
}
