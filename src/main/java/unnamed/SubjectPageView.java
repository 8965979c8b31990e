/*
 * Supplies one panel of a lecture subject screen, chosen by kind. Kind 0 shows download entries in
 * a padded grid, and any other kind shows a PDF viewer whose material is loaded asynchronously.
 * The two fields change roles by kind. For the viewer, contentView holds the view and content
 * holds the bound item. For the grid, contentView must already hold a MixedListAdapter before
 * createView, and content receives the RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.nicev.NicePdfViewer;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ClassroomSubjectActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SubjectPageView extends ActivityDelegate {
    public final byte kind;
    public Object contentView;
    public Object content;

    public SubjectPageView(final ClassroomSubjectActivity classroomSubjectActivity, byte kind) {
        super(classroomSubjectActivity);
        this.kind = kind;
    }

    @Override
    public final View createView() {
        switch (this.kind) {
            default: {
                final ClassroomSubjectActivity activity2 = (ClassroomSubjectActivity) this.activity;
                final NicePdfViewer viewer = (NicePdfViewer) LayoutInflater.from(activity2).inflate(R.layout.lecture_pdf_material_viewer, null);
                this.contentView = viewer;
                // Page changes go to a DispatchRunnable5 of kind 29, and colours are inverted when
                // the dark theme is active.
                viewer.setOnPageChangedEvent(new DispatchRunnable5(this, (byte) 29));
                final NicePdfViewer view = (NicePdfViewer) this.contentView;
                view.invertColors = UiUtils.isDarkTheme();
                return (NicePdfViewer) this.contentView;
            }
            case 0: {
                final Context baseContext = (ClassroomSubjectActivity) this.activity;
                LayoutInflater.from(baseContext);
                this.content = new RecyclerView(baseContext);
                ((RecyclerView) this.content).setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                final int dimensionPixelSize = baseContext.getResources().getDimensionPixelSize(R.dimen.medium_padding);
                ((RecyclerView) this.content).setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
                ((RecyclerView) this.content).setLayoutManager(new GridLayoutManager((Context) null, CacheCrypto.getGridColumnCount()));
                ((RecyclerView) this.content).setAdapter((MixedListAdapter) this.contentView);
                return (RecyclerView) this.content;
            }
        }
    }

    @Override
    public final void release() {
        switch (this.kind) {
            default: {
                final NicePdfViewer view = (NicePdfViewer) this.contentView;
                view.flingAnimator.reset();
                final PdfRenderer pdfRenderer = view.pdfRenderer;
                // The renderer is closed and cleared so a second release does not close it again.
                if (pdfRenderer != null) {
                    pdfRenderer.close();
                    view.pdfRenderer = null;
                }
            }
            case 0: {}
        }
    }

    @Override
    public final void bind(final LectureItem d) {
        switch (this.kind) {
            default: {
                this.content = d;
                // The item is kept in content while MaterialLoader kind 1 runs on AsyncRunner and
                // hands its result to a TaggedConsumer of kind 12 for this panel.
                AsyncRunner.execute(new MaterialLoader(d, (byte) 1), new TaggedConsumer(this, (byte) 12));
                return;
            }
            case 0: {
                final MixedListAdapter c = (MixedListAdapter) this.contentView;
                final Iterator l = new ArrayList((Collection) c.items).iterator();
                while (l.hasNext()) {
                    // Materials are matched by identity; an item already listed is only refreshed,
                    // so bind never adds a second entry for one material.
                    if (((DownloadItem) l.next()).material == d) {
                        c.notifyDataSetChanged();
                        return;
                    }
                }
                final DownloadItem item = new DownloadItem();
                item.title = "";
                item.status = "Download";
                item.isDownloaded = false;
                item.listener = null;
                item.material = d;
                item.title = d.getBreadcrumb();
                item.setStatus("Download");
                item.listener = new ResultDispatcher(c, (byte) 1);
                ((ArrayList) c.items).add(0, item);
                c.notifyDataSetChanged();
            }
        }
    }
}
