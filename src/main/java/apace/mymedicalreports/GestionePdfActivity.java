package apace.mymedicalreports;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.core.PickPdfClickListener;
import app.model.DocumentRecord;
import app.documents.ui.PdfAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Manages the PDF copies attached to one record and returns the kept and removed paths when it
 * closes.
 */
public class GestionePdfActivity extends AppCompatActivity {

    public Button addPdfButton;
    public PdfAdapter adapter;
    public RecyclerView pdfRecyclerView;
    public TextView txtLabelRecyclerEmpty;

    /**
     * Copies the content behind uri into the app files dir. A random suffix from 0 to 99999 keeps
     * repeated picks apart, e.g. "report.pdf" becomes "report_4217.pdf"; a content with no display
     * name is saved as "document_4217.pdf". A copy that fails throws, and leaves no file behind.
     */
    public static File copyToAppFiles(Context context, Uri uri) throws IOException {
        //Defines the path for creating the file
        int rand = new Random().nextInt(100000);
        String path = context.getFilesDir().getPath()+File.separatorChar;
        Cursor c = context.getContentResolver().query(uri, null, null, null, null);
        String fileName = null;
        if(c != null) {
            try {
                int nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if(nameIndex >= 0 && c.moveToFirst())
                    fileName = c.getString(nameIndex);
            } finally {
                c.close();
            }
        }
        if(fileName == null)
            fileName = "document.pdf";
        //Keeps only the last segment of the provided name
        fileName = new File(fileName).getName();
        //Constructs the fileName adding the random number, in place of a ".pdf" ending
        String name = fileName.regionMatches(true, fileName.length()-4, ".pdf", 0, 4) ? fileName.substring(0, fileName.length()-4) : fileName;
        fileName = name+"_"+rand+".pdf";
        path = path + fileName;
        File newSave = new File(path);
        //Saves the file copying it from the Uri
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(newSave))
        {
            byte[] buffer = new byte[4096];
            int read;
            // The loop stops on -1 at end of stream, and also on a read of 0.
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } catch (Exception e) {
            Log.e("Save File", e.getMessage());
            e.printStackTrace();
            newSave.delete();
            throw new IOException(e);
        }

        return newSave;
    }

    @Override
    public void finish(){
        //Makes the string of the pdf paths
        String pdfPaths = DocumentRecord.join(adapter.pdfPaths), removedPaths;
        //Makes the string of paths to delete
        removedPaths = DocumentRecord.join(adapter.removedPaths);
        //Builds the data to return to action
        Intent result = new Intent();
        result.putExtra("pathsPdf", pdfPaths);
        result.putExtra("pathsPdfDelete", removedPaths);

        this.setResult(RESULT_OK, result);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Managing the result with the picked pdfs
        if(requestCode == 30 && resultCode == RESULT_OK) {
            if(data != null) {
                if(data.getData() != null) {
                    //File selected from a file management
                    Uri uri = data.getData();
                    //Begin the method for duplicating the file in the app files' area
                    try {
                        File f = GestionePdfActivity.copyToAppFiles(getApplicationContext(), uri);
                        // After each add, the adapter is refreshed and the empty label updated.
                        this.adapter.pdfPaths.add(AppUtils.storedPath(getApplicationContext(), f));
                        this.adapter.notifyDataSetChanged();
                        this.adapter.updateEmptyState();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if(data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                    //Multiple files with clip data
                    ClipData multi = data.getClipData();
                    if (multi != null) {
                        //Insert the paths of each file into the pdfPaths
                        for (int i = 0; i < multi.getItemCount(); i++) {
                            Uri f = multi.getItemAt(i).getUri();
                            File duplic = null;
                            try {
                                duplic = GestionePdfActivity.copyToAppFiles(getApplicationContext(), f);
                                this.adapter.pdfPaths.add(AppUtils.storedPath(getApplicationContext(), duplic));
                                this.adapter.notifyDataSetChanged();
                                this.adapter.updateEmptyState();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gestione_pdf);

        //Sets the gravity of the activity on the bottom
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        // Places the window at the bottom, spanning the full width.
        wlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        //Add the Views and the callbacks
        this.addPdfButton = findViewById(R.id.btn_aggiunginuovopdf);
        this.txtLabelRecyclerEmpty = findViewById(R.id.txt_label_recycler_nopdfs);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        this.pdfRecyclerView = findViewById(R.id.recyclerview_pdfs);
        this.pdfRecyclerView.setLayoutManager(layoutManager);

        //Construct the adapter for the RecyclerView pdfs and associates it with the recycler
        this.adapter = new PdfAdapter(new ArrayList<>(), this.txtLabelRecyclerEmpty);
        this.pdfRecyclerView.setAdapter(this.adapter);

        String[] permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        this.addPdfButton.setOnClickListener(new PickPdfClickListener(this, permissions));

        //Get the paths of pdfs from the intent and parse them on the adapter
        String extra = this.getIntent().getStringExtra("pathsPdf");
        // The list parsed from "pathsPdf" replaces the empty list given at construction.
        this.adapter.pdfPaths = DocumentRecord.split(extra);
        this.adapter.notifyDataSetChanged();
        this.adapter.updateEmptyState();
    }

    /**
     * Back goes through finish so the paths are always returned.
     */
    @Override
    public void onBackPressed(){
        this.finish();
    }
}
