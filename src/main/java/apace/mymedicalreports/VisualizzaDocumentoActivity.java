/*
 * Displays one document. onCreate reads its id, builds an empty image slider and an empty PDF
 * list, wires the delete, edit and favourite buttons, and starts DocumentLoaderThread with this
 * activity and the id. The favourite text depends only on the "Preferiti" preferences, so it is
 * set at once without waiting for the load. When the edit screen returns success, the document is
 * loaded again and the success is passed on to whoever opened this screen.
 */
package apace.mymedicalreports;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DeleteDialogClickListener;
import app.core.DocumentLoaderThread;
import app.core.EditDocumentClickListener;
import app.documents.ui.ImageSliderAdapter;
import app.documents.ui.PdfAdapter2;
import app.favorites.FavoriteClickListener;
import app.model.DocumentRecord;

import androidx.appcompat.app.AppCompatActivity;

import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

/**
 * Shows one stored document, opened with its id in the "docId" extra; from here it can be
 * deleted, edited and added to or removed from the favourites.
 */
public class VisualizzaDocumentoActivity extends AppCompatActivity {

    /**
     * -1 when the "docId" extra is missing; the loader, the favourite key and the listeners all
     * use this value.
     */
    public int documentId;
    // Set by DocumentLoaderThread before it posts the view update.
    public DocumentRecord selectedDocument;
    public ImageSliderAdapter sliderAdapter;
    public LinearLayout pdfLayout;
    public PdfAdapter2 pdfAdapter;
    public ImageView separatorImage;
    public Button favoriteButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_visualizza_documento);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.documentId = this.getIntent().getIntExtra("docId", -1);

        this.sliderAdapter = new ImageSliderAdapter();
        SliderView slider = this.findViewById(R.id.imageSlider);
        slider.setSliderAdapter(this.sliderAdapter);

        this.pdfLayout = this.findViewById(R.id.layout_visualizza_pdf);
        RecyclerView recyclerView = this.findViewById(R.id.recycler_visualizza_pdf);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.pdfAdapter = new PdfAdapter2(new ArrayList<>());
        recyclerView.setAdapter(this.pdfAdapter);

        this.separatorImage = this.findViewById(R.id.img_visualizza_separatore);

        this.findViewById(R.id.btn_visualizza_elimina).setOnClickListener(new DeleteDialogClickListener(this));
        this.findViewById(R.id.btn_visualizza_modifica).setOnClickListener(new EditDocumentClickListener(this));
        this.favoriteButton = this.findViewById(R.id.btn_visualizza_preferito);
        this.favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        this.updateFavoriteButton();

        // Started last, after every adapter, view field and listener is set, since the thread
        // receives this activity and can reach all of them through it.
        new DocumentLoaderThread(this, this.documentId).start();
    }

    /** Shows on the favourite button whether the document is among the favourites. */
    public void updateFavoriteButton() {
        // Only the presence of the id's string key counts, not its stored value; with documentId 7
        // the key is "7".
        if (this.getSharedPreferences("Preferiti", MODE_PRIVATE).contains(String.valueOf(this.documentId)))
            this.favoriteButton.setText(R.string.visualizza_preferiti_rimuovi);
        else this.favoriteButton.setText(R.string.visualizza_preferiti_aggiungi);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The document was changed in the form: it is shown again and the caller refreshes too.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // Set before the reload, so the caller gets RESULT_OK however this screen is closed
            // later.
            this.setResult(RESULT_OK);
            new DocumentLoaderThread(this, this.documentId).start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like back; false is returned for every item, this one included.
            this.onBackPressed();
        }

        return false;
    }
}
