/*
 * Builds a titled card with a grid of up to three image cells, bound either to one anthology or to
 * a collection of anthologies. initView inflates the layout, injects the annotated view fields and
 * sizes the grid columns. After that, one of the two bind methods must run to set the title, both
 * click listeners and the grid adapter. Grid cells are built as AnthologyImageItem lists shown
 * through AnthologyGridAdapter, and the click handlers open the poetry detail, poetry list or
 * anthology list screens. applyTheme colours the title and the enter link.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.practice.PracticeAnthologyListActivity;
import com.vallenix.android.zebripoetry.practice.data.Anthology;
import com.vallenix.android.zebripoetry.practice.data.AnthologyCollection;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.layout.YtkLinearLayout;
import com.zensazo.android.common.poetry.activity.PoetryListActivity_;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.ui.gridview.FitHeightGridView;

import java.util.ArrayList;
import java.util.List;

public final class AnthologyCollectionView extends YtkLinearLayout {

	public AnthologyCollectionView(Context context) {
		super(context);
	}

	@Override
	protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
		super.initView(context, inflater, attrs);
		// Inflating with attachToRoot true makes this layout the parent of the container's
		// children, so the injection below can find them.
		inflater.inflate(R.layout.practice_view_collection_container, this, true);

		// Fills the fields annotated with BindView; every later use of titleView, titleContainer,
		// enterView or gridView depends on this running first.
		ViewInjector.injectView(this, this);
		setOrientation(LinearLayout.VERTICAL);
		setPadding(SizeConstants.margin15, SizeConstants.margin5, 0, 0);

		// narrow the columns when three images of minimum width do not fit
		int contentWidth = SizeConstants.screenWidth - 2 * SizeConstants.margin15;
		if (contentWidth < 3 * ViewUtils.dpToPx(105.0F)) {
			// For example, where dpToPx(105) is 210 px, a content width of 600 px is below 630, so
			// each column becomes 200 px minus the horizontal spacing.
			gridView.setColumnWidth(contentWidth / 3 - gridView.getHorizontalSpacing());
		}
	}

	/**
	 * Card for one anthology: the title opens its poetry list, and the grid shows its poems in id
	 * order, so a grid position is the index AnthologyItemClickListener reads.
	 */
	public final void bindAnthology(final Anthology anthology) {
		titleView.setText(anthology.getName());
		// The title opens the full poetry list, while a grid cell opens a single poem.
		titleContainer.setOnClickListener(new AnthologyClickListener(this, anthology));
		gridView.setOnItemClickListener(new AnthologyItemClickListener(this, anthology));
		// With no poetry ids, no adapter is set here, so the grid keeps whatever adapter it
		// already had.
		if (!CollectionUtils.isEmpty(anthology.getPoetryIds())) {
			List<AnthologyImageItem> anthologyImageItemList = new ArrayList<>();
			for (Integer poetryId : anthology.getPoetryIds()) {
				Article article = PoetryRepository.getInstance().getArticle(poetryId);
				// An id with no article still gets an item with null title and URL, so the grid
				// position keeps matching the id's index; the adapter shows the default image for
				// the null URL.
				anthologyImageItemList.add(article != null
						? new AnthologyImageItem(article.getTitle(), article.getImageUrl())
						: new AnthologyImageItem(null, null));
			}
			// The adapter shows at most three of these items, however many ids the anthology has.
			AnthologyGridAdapter gridAdapter = new AnthologyGridAdapter();
			gridAdapter.setItems(anthologyImageItemList);
			gridView.setAdapter(gridAdapter);
		}
	}

	/**
	 * Binds the card to a collection: the title opens the list of its anthologies, and each grid
	 * cell opens the poetry list of the anthology at that position.
	 */
	public final void bindCollection(final AnthologyCollection anthologyCollection) {
		titleView.setText(anthologyCollection.getName());
		titleContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				Context context = getContext();
				String title = anthologyCollection.getName();
				List<Anthology> list = anthologyCollection.getAnthologies();

				Intent intent = new Intent(context, PracticeAnthologyListActivity.class);
				intent.putExtra("title", title);
				// The anthology list travels as JSON, and the type token keeps the element type as
				// Anthology when it is written.
				intent.putExtra(PracticeAnthologyListActivity.EXTRA_ANTHOLOGY_LIST, JsonUtils.toJsonList(list, new AnthologyListToken()));
				context.startActivity(intent);
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
				// A position past the end of the list yields null, and the click is then ignored.
				Anthology anthology = CollectionUtils.getOrDefault(anthologyCollection.getAnthologies(), position, null);
				if (anthology != null) {
					PoetryListActivity_.builder(getContext())
							.withTitle(anthology.getName())
							.withArticleIds(anthology.getPoetryIds())
							.start();
				}
			}
		});

		if (!CollectionUtils.isEmpty(anthologyCollection.getAnthologies())) {
			List<AnthologyImageItem> anthologyImageItemList = new ArrayList<>();
			for (Anthology anthology : anthologyCollection.getAnthologies()) {
				// Each cell uses the anthology's own name and image URL, so the cell order matches
				// the anthology order that the item click relies on.
				anthologyImageItemList.add(new AnthologyImageItem(anthology.getName(), anthology.getImageUrl()));
			}

			AnthologyGridAdapter gridAdapter = new AnthologyGridAdapter();
			gridAdapter.setItems(anthologyImageItemList);
			gridView.setAdapter(gridAdapter);
		}

	}

	@Override
	public final void applyTheme() {
		super.applyTheme();

		// The theme plugin supplies the colours, so the title and enter link follow the current
		// theme rather than fixed colours.
		getThemePlugin().applyTextColor(titleView, R.color.text_003);
		getThemePlugin().applyTextColor(enterView, R.color.selector_text_enter);
		getThemePlugin().applyRightDrawable(enterView, R.drawable.icon_enter);
	}

	@BindView(resId = R.id.title_container)
	public ViewGroup titleContainer;

	@BindView(resId = R.id.title)
	public TextView titleView;

	@BindView(resId = R.id.enter)
	private TextView enterView;

	@BindView(resId = R.id.gridview)
	public FitHeightGridView gridView;

}
