/*
 * Shows a form for naming a new category. The save button gets a CategoryNameSaveListener holding
 * this activity and the name field, and the cancel button gets a CloseActivityClickListener.
 */
package apace.mymedicalreports;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.core.CategoryNameSaveListener;
import app.core.CloseActivityClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class CreaCategoriaActivity extends AppCompatActivity {
    /**
     * Its value 0 equals Activity.RESULT_CANCELED.
     */
    public static final int RESULT_UNUSED = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_crea_categoria);

        Button saveButton = findViewById(R.id.btn_creacategoria);
        Button cancelButton = findViewById(R.id.btn_annullacategoria);

        EditText nameField = findViewById(R.id.editext_catname);
        // The field itself is passed, not its current text.
        saveButton.setOnClickListener(new CategoryNameSaveListener(this, nameField, this));
        cancelButton.setOnClickListener(new CloseActivityClickListener(this));
    }
}
