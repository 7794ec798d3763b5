package apace.mymedicalreports;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.BackPressClickListener;
import app.core.EditCategoryClickListener;
import app.core.RenameCategoryClickListener;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen to delete or rename one category, identified by the "idCat" and "nomeOriginale" intent
 * extras.
 */
public class EliminaRinominaCategoriaActivity extends AppCompatActivity {

    public String originalName = "";
    public LinearLayout hintLayout, deleteInfoLayout, renameLayout;

    public boolean deleteMode = false;
    public boolean renameMode = false;

    public int categoryId;

    public Button goBackButton, deleteButton, renameButton;
    public EditText renameEditText;

    /**
     * A first back press only leaves delete or rename mode and restores the hint. A press with
     * neither mode active sets RESULT_CANCELED and runs the default back handling.
     */
    @Override
    public void onBackPressed() {
      if(this.deleteMode || this.renameMode) {
          //Cleans the layout for options
          this.deleteInfoLayout.setVisibility(View.GONE);
          this.renameLayout.setVisibility(View.GONE);
          this.goBackButton.setVisibility(View.GONE);
          this.hintLayout.setVisibility(View.VISIBLE);

          this.deleteMode = false;
          this.renameMode = false;

          // Both buttons are re-enabled and shown so that either mode can be chosen again.
          this.deleteButton.setEnabled(true);
          this.renameButton.setEnabled(true);
          this.deleteButton.setVisibility(View.VISIBLE);
          this.renameButton.setVisibility(View.VISIBLE);
      } else {
          this.setResult(RESULT_CANCELED);
          super.onBackPressed();
      }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_elimina_rinomina_categoria);

        //Gets the data from the received intent
        this.originalName = this.getIntent().getStringExtra("nomeOriginale");
        // Without the extra, categoryId is -1 and originalName is null, which shows an empty
        // title.
        this.categoryId = this.getIntent().getIntExtra("idCat", -1);

        //Gets the LinearLayouts for setting up the displayed data
        this.deleteInfoLayout = findViewById(R.id.layout_spiegazionedelete);
        this.renameLayout = findViewById(R.id.layout_rinominacategoria);
        this.hintLayout = findViewById(R.id.layout_hintseleziona);

        //Gets the buttons for the operations
        this.goBackButton = findViewById(R.id.btn_rendel_goback);
        this.deleteButton = findViewById(R.id.btn_deletefolder);
        this.renameButton = findViewById(R.id.btn_renamefolder);
        this.renameEditText = findViewById(R.id.editxt_renamecat);

        //Sets the title with the original name
        ((TextView) findViewById(R.id.txt_titolocartella_selezionata)).setText(this.originalName);

        //Sets the actions for the buttons
        this.deleteButton.setOnClickListener(new EditCategoryClickListener(this));
        this.renameButton.setOnClickListener(new RenameCategoryClickListener(this));
        this.goBackButton.setOnClickListener(new BackPressClickListener(this));
    }
}
