/*
 * Sends each list item to the first registered row view whose data class accepts it. That class is
 * read from the view's generic T. One int view type encodes headers, footers and items.
 * onCreateViewHolder decodes the type, and onBindViewHolder looks the row view up again by the
 * item's class. Headers and footers are plain views and are never bound.
 */
package com.android.xinyitang.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * 通用适配器: 按数据的实际类型分发到注册的条目视图(条目视图的泛型 T), 支持头部和尾部
 */
public class CommonAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Header types are this plus the header's index; onCreateViewHolder tests this first because
     * it is the larger base.
     */
    private static final int TYPE_HEADER = 0x40000000;
    /**
     * Footer types start here and must stay above every item type; with 3 row views the largest
     * item type is 2*10000+9999.
     */
    private static final int TYPE_FOOTER = 0x20000000;
    /**
     * viewType = 条目视图序号 * TYPE_STEP + 条目视图自己的类型
     */
    private static final int TYPE_STEP = 10000;

    /**
     * The list constructor and setListData keep the caller's list itself, so changes to it show up
     * here; replaceList copies instead.
     */
    private List<Object> listData;
    private final List<AbstractItemView> itemViews = new ArrayList<>();
    private final List<Class<?>> itemDataClasses = new ArrayList<>();
    private final List<View> headViews = new ArrayList<>();
    private final List<View> footViews = new ArrayList<>();
    private OnRecyclerItemClickListener onItemClickListener;

    public CommonAdapter() {
        this(new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public CommonAdapter(List<?> list) {
        listData = (List<Object>) list;
    }

    /**
     * Converts the Kotlin class, then registers an instance built from its no-arg constructor.
     */
    public CommonAdapter register(KClass<? extends AbstractItemView<?, ?>> itemView) {
        return register(JvmClassMappingKt.getJavaClass(itemView));
    }

    public CommonAdapter register(Class<? extends AbstractItemView<?, ?>> itemView) {
        try {
            // Any reflection failure, such as a missing public no-arg constructor, is rethrown as
            // IllegalArgumentException carrying the class name.
            return register(itemView.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(itemView.getName(), e);
        }
    }

    /**
     * Registration order sets priority: getItemViewIndex takes the first matching class, so a view
     * for Object registered early captures every item.
     */
    public CommonAdapter register(AbstractItemView<?, ?> itemView) {
        itemView.setCommonAdapter(this);
        itemViews.add(itemView);
        // itemViews and itemDataClasses stay parallel by index, so entry i of one belongs to entry
        // i of the other.
        itemDataClasses.add(getDataClass(itemView.getClass()));
        return this;
    }

    /**
     * 条目视图泛型 T 的类
     */
    private static Class<?> getDataClass(Class<?> cls) {
        // Walks up the superclasses to the first parameterized one and takes its first type
        // argument. A view declared as AbstractItemView<CartBean, VH> yields CartBean. If that
        // argument is a type variable, the walk goes one class higher; if nothing is found, Object
        // matches every item.
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type data = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A parameterized argument such as List<CartBean> is reduced to its raw class
                // List.
                if (data instanceof ParameterizedType) {
                    data = ((ParameterizedType) data).getRawType();
                }
                if (data instanceof Class) {
                    return (Class<?>) data;
                }
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }

    /**
     * Linear scan in registration order; data no registered class accepts throws, including a null
     * item.
     */
    private int getItemViewIndex(Object data) {
        for (int i = 0; i < itemDataClasses.size(); i++) {
            if (itemDataClasses.get(i).isInstance(data)) {
                return i;
            }
        }
        throw new IllegalStateException("no item view registered for " + data);
    }

    public List<Object> getListData() {
        return listData;
    }

    @SuppressWarnings("unchecked")
    public void setListData(List<?> list) {
        listData = (List<Object>) list;
    }

    /**
     * Neither this nor setListData notifies the RecyclerView; callers must call a notify method
     * themselves.
     */
    public void replaceList(List<?> list) {
        listData = new ArrayList<>(list);
    }

    public int getListItemCount() {
        return listData.size();
    }

    public int getHeaderCount() {
        return headViews.size();
    }

    public int getFooterCount() {
        return footViews.size();
    }

    public void addHeaderView(View view) {
        headViews.add(view);
    }

    public void addFooterView(View view) {
        footViews.add(view);
    }

    public void removeHeadView(View view) {
        headViews.remove(view);
    }

    public void removeFootView(View view) {
        footViews.remove(view);
    }

    /**
     * With 1 header and 3 items, position 0 is the header, and positions 4 and above are footers.
     */
    public boolean isHeadFootView(int position) {
        return position < getHeaderCount() || position >= getHeaderCount() + getListItemCount();
    }

    /**
     * 适配器位置转为数据位置
     */
    public int getPosition(int adapterPosition) {
        // With 2 headers, adapter position 5 is list index 3.
        return adapterPosition - getHeaderCount();
    }

    public Object getListItemData(int adapterPosition) {
        // Returns null for header and footer positions instead of reading the list.
        return isHeadFootView(adapterPosition) ? null : listData.get(getPosition(adapterPosition));
    }

    /**
     * Stored as a raw listener, so its T is not checked against the actual item type.
     */
    public <T> void setOnItemClickListener(OnRecyclerItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getListItemCount() + getFooterCount();
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        // Header i gets type TYPE_HEADER+i; with 2 headers and 3 items, position 6 is footer 1, so
        // it gets type TYPE_FOOTER+1.
        if (position < getHeaderCount()) {
            return TYPE_HEADER + position;
        }
        if (position >= getHeaderCount() + getListItemCount()) {
            return TYPE_FOOTER + position - getHeaderCount() - getListItemCount();
        }
        int index = getPosition(position);
        Object data = listData.get(index);
        int itemViewIndex = getItemViewIndex(data);
        // The row view at index 2 returning its own type 1 gives 2*10000+1 = 20001.
        return itemViewIndex * TYPE_STEP + itemViews.get(itemViewIndex).getItemViewType(index, data);
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder holder;
        // Checked from the largest base down; item types, far below 0x20000000, fall through to
        // the last branch.
        if (viewType >= TYPE_HEADER) {
            holder = new CommonViewHolder(headViews.get(viewType - TYPE_HEADER));
        } else if (viewType >= TYPE_FOOTER) {
            holder = new CommonViewHolder(footViews.get(viewType - TYPE_FOOTER));
        } else {
            // Decodes 20001 back to row view 2 and its own type 1.
            holder = itemViews.get(viewType / TYPE_STEP).getBindViewHolder(parent, viewType % TYPE_STEP);
        }
        holder.setCommonAdapter(this);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // Header and footer views are left as added, so their content is up to whoever added them.
        if (isHeadFootView(position)) {
            return;
        }
        int index = getPosition(position);
        Object data = listData.get(index);
        // Set on every bind, replacing any earlier click listener on the same root view.
        if (onItemClickListener != null) {
            holder.getRootView().setOnClickListener(v -> {
                // The position is read at click time, because the bound index can change after
                // inserts or moves. A holder no longer in the adapter gives a negative value,
                // which the range check ignores.
                int itemPosition = holder.getItemPosition();
                if (itemPosition >= 0 && itemPosition < listData.size()) {
                    onItemClickListener.onClick(listData.get(itemPosition), itemPosition);
                }
            });
        }
        // Uses the same class lookup as getItemViewType, so the row view that created the holder
        // also binds it.
        itemViews.get(getItemViewIndex(data)).onBindViewHolder(holder, data);
    }
}
