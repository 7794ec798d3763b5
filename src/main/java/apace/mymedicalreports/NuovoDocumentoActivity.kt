/*
 * Runs the screen for creating or editing a document record. The record holds a title, a category
 * picked from a list, an optional exam date, notes, a horizontal strip of photos that can be
 * reordered by dragging, and PDF paths managed on another screen. onCreate wires the views and
 * click listeners and starts a background load of categories. In edit mode it also starts a thread
 * that reads the stored record and keeps a field-by-field copy in originalDocument.
 * collectDocumentData gathers the form into the shared document object, which the back and Up
 * handlers compare with that copy before deciding whether to ask for confirmation.
 * onActivityResult merges results from the category screen, the PDF screen and the EasyImage
 * picker into the adapters and path lists.
 */
package apace.mymedicalreports

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import apace.mymedicalreports.database.AppDatabase
import apace.mymedicalreports.tutorial.TutorialOrdinamentoFotoActivity

import app.core.AppUtils
import app.core.ConfirmDiscardClickListener
import app.core.DismissDialogClickListener
import app.core.DocumentCreatedCallback
import app.core.HideCardAnimationListener
import app.core.HideFabAnimationListener
import app.core.LoadCategoriesThread
import app.core.NewDocumentClickListener
import app.core.NuovoDocumentoLoadRunnable
import app.core.OpenCreateCategoryClickListener
import app.core.OpenDatePickerClickListener
import app.core.OpenDatePickerListener
import app.core.OpenPdfClickListener
import app.core.RecyclerVisibilityRunnable
import app.core.ShowCardAnimationListener
import app.core.ShowCountAnimationListener
import app.core.ShowFabAnimationListener
import app.core.SlideOutClickListener
import app.core.TakePhotoClickListener
import app.model.DocumentRecord
import app.documents.ui.CaseInsensitiveNameComparator
import app.documents.ui.CategoryAdapter
import app.documents.ui.PhotoAdapter

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.EasyImageException
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

import java.io.File
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale

class NuovoDocumentoActivity : AppCompatActivity() {
    /**
     * Photos are appended here as they arrive. collectDocumentData then replaces it with a copy of
     * the adapter's list, so after that call it follows drag order.
     */
    @JvmField var selectedPhotoPaths: ArrayList<String> = ArrayList()
    lateinit var photoAdapter: PhotoAdapter
    lateinit var categoryAdapter: CategoryAdapter
    /**
     * Assigned in the init block while the activity is constructed, not in onCreate.
     */
    lateinit var dragCallback: ItemTouchHelper.SimpleCallback
    lateinit var easyImage: EasyImage
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Read from the boolean extra "modifica". In new mode the ad is loaded and the exit check
     * looks for any input; in edit mode a stored record is loaded and compared with
     * originalDocument.
     */
    @JvmField var isEditing = false
    /**
     * onCreate assigns an empty record, the edit loader thread may replace it with the stored one,
     * DatePickerFragment writes examDate into it, and collectDocumentData fills the other fields.
     */
    lateinit var document: DocumentRecord
    /**
     * Assigned only by the edit loader thread, as a separate object holding the loaded values,
     * which isSameContent compares against.
     */
    @JvmField var originalDocument: DocumentRecord? = null
    @JvmField var originalPhotos: List<String>? = null
    /**
     * Collects PDF paths removed in the PDF manager across every visit; onBackPressed deletes
     * their files when it closes the screen without a dialog.
     */
    lateinit var deletedPdfPaths: ArrayList<String>
    /**
     * Replaced as a whole by each PDF manager result; its size is the number the counter badge
     * shows.
     */
    lateinit var pdfPaths: ArrayList<String>
    lateinit var dateUnsetLayout: LinearLayout
    lateinit var dateSetLayout: LinearLayout
    lateinit var pdfCountText: TextView
    lateinit var pdfCountCard: CardView
    lateinit var noFoldersLabel: TextView
    lateinit var managePdfFab: FloatingActionButton
    lateinit var noteEditText: EditText
    lateinit var setDateButton: Button
    lateinit var changeDateButton: Button
    lateinit var removeDateButton: Button
    lateinit var collapsingToolbar: CollapsingToolbarLayout
    /**
     * Three checks run one after another: category creation, the PDF manager result, then the
     * EasyImage request codes. Their request codes don't overlap, so one result enters at most one
     * of them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == requestCode) {
            // The category screen must return an Intent here. The "creato" extra gates the reload,
            // so a return without a new category leaves the list as it is.
            if (requestCode == 1 && intent!!.getBooleanExtra(
                    "creato",
                    false
                )
            ) { //A new category was created
                // The database read runs on a separate thread; the adapter changes happen on that
                // thread too, and only the visibility runnable is posted to the UI thread.
                object : CategoryUpdater() {
                    override fun run() {
                        // The id is read before the list is replaced so it can be found again
                        // after sorting. When no item matches, indexOfFirst returns -1.
                        val selectedId = categoryAdapter.getSelectedItem()?.id
                        val categories =
                            AppDatabase.getInstance().documentoDao.getAllCategories()
                        categoryAdapter.items = categories
                        Collections.sort(
                            categories,
                            CaseInsensitiveNameComparator.INSTANCE
                        )
                        // The tick follows the chosen category (by id) into the re-sorted list.
                        categoryAdapter.selectedPosition = categories.indexOfFirst { it.id == selectedId }
                        // Inside this object, this is the updater thread, whose activity field
                        // leads back to this activity.
                        runOnUiThread(RecyclerVisibilityRunnable(this))
                    }
                }.start()
            }
        }
        if (requestCode == 21 && resultCode == RESULT_OK) { //Got result from the PDF manager
            val stringExtra = intent!!.getStringExtra("pathsPdf")
            // Each extra holds a joined list of paths that DocumentRecord.split turns back into an
            // ArrayList.
            val stringExtra2 = intent.getStringExtra("pathsPdfDelete")
            // The PDF list from the manager replaces the current one; its removals join those of
            // earlier visits.
            pdfPaths = DocumentRecord.split(stringExtra)
            deletedPdfPaths.addAll(DocumentRecord.split(stringExtra2))
            // updatePdfCounter compares the number on screen with the new list size and animates
            // only when they differ.
            updatePdfCounter()
        }


        //FROM EasyImage library

        class PickedMediaCallback : DefaultCallback() {
            /**
             * Declared inside the method so it can reach photoAdapter and selectedPhotoPaths. Each
             * file is passed through AppUtils.storedPath, and the path it returns is what gets
             * listed.
             */
            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                // Picked or shot photos join the strip the same way as the video branch below.
                for (mediaFile in imageFiles) {
                    val path = AppUtils.storedPath(applicationContext, mediaFile.file)
                    // The hint hides only for the first photo, when the adapter was still empty
                    // before this file.
                    if (photoAdapter.itemCount == 0) {
                        findViewById<TextView>(R.id.lbl_hint_scattafoto).visibility = View.GONE
                    }
                    // The path goes into both lists; collectDocumentData later overwrites
                    // selectedPhotoPaths with a copy of the adapter's list.
                    selectedPhotoPaths.add(path)
                    photoAdapter.photoPaths.add(path)
                    // Only the new last index is notified, for example index 2 after the third
                    // photo, so just that item is inserted into the strip.
                    photoAdapter.notifyItemInserted(photoAdapter.photoPaths.size - 1)
                }
            }
        }

        val callback = PickedMediaCallback()

        // Covers the five request codes dispatched below; any other code skips this whole block.
        if (requestCode >= 34961 && requestCode <= 34965) {
            // When lastCameraFile is null, it is restored from the state the handler saved under
            // "last-camera-file-key", so the camera branches below can still find the file.
            val persistedState = easyImage.easyImageStateHandler.restoreEasyImageState()
            if (easyImage.lastCameraFile == null) {
                easyImage.lastCameraFile = persistedState.getParcelable("last-camera-file-key")
            }
            if (resultCode == RESULT_OK) {
                if (requestCode == 34961 && intent != null) {
                    easyImage.onPickedExistingPictures(intent, this, callback)
                } else if (requestCode == 34962 && intent != null) {
                    easyImage.onPickedExistingPictures(intent, this, callback)
                } else if (requestCode == 34963) {
                    Log.d("EasyImage", "File returned from chooser")
                    // A result with neither data nor clipData is handled as a camera capture, and
                    // only if a camera file is known. Otherwise no photo is added.
                    if (
                        intent == null || intent.data == null && intent.clipData == null
                    ) { //Intent didn't return data, I may have taken a photo
                        if (easyImage.lastCameraFile != null) {
                            easyImage.onPictureReturnedFromCamera(this, callback)
                        }
                    } else if (
                        intent.data != null || intent.clipData != null
                    ) { //Intent returned data, I'm sure I selected a file from gallery
                        easyImage.onPickedExistingPictures(intent, this, callback)
                        // Once gallery files are used, the prepared camera file is removed.
                        easyImage.removeCameraFileAndCleanup()
                    }
                } else if (requestCode == 34964) {
                    easyImage.onPictureReturnedFromCamera(this, callback)
                } else if (requestCode == 34965) {
                    Log.d("EasyImage", "Video returned from camera")
                    // This camera file is read directly rather than through the callback, but each
                    // path is stored and added the same way as in PickedMediaCallback.
                    val cameraFile = easyImage.lastCameraFile
                    if (cameraFile != null) {
                        try {
                            val videoFilePath = cameraFile.uri.toString()
                            if (videoFilePath.isEmpty()) {
                                revokeUriPermission(
                                    cameraFile.uri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                )
                            }
                            val files: Array<MediaFile> =
                                arrayOf(cameraFile)
                            //HERE CUSTOM LOGIC

                            val files_ = listOf(*files).toTypedArray()
                            for (mediaFile in files_) {
                                val path = AppUtils.storedPath(applicationContext, mediaFile.file)
                                if (photoAdapter.itemCount == 0) {
                                    findViewById<TextView>(R.id.lbl_hint_scattafoto).visibility = View.GONE
                                }
                                selectedPhotoPaths.add(path)
                                photoAdapter.photoPaths.add(path)
                                photoAdapter.notifyItemInserted(photoAdapter.photoPaths.size - 1)
                            }
                        } catch (ignored: Throwable) {
                            ignored.printStackTrace()
                            EasyImageException("Unable to get the picture returned from camera.", ignored).printStackTrace()
                        }
                    }
                    easyImage.cleanup()
                }
            } else {
                // A result other than RESULT_OK goes to easyImage.removeCameraFileAndCleanup() with no
                // photo added.
                easyImage.removeCameraFileAndCleanup()
            }
        }

    }

    /**
     * In new mode, any title, category, photo, note, exam date or PDF opens the discard dialog and
     * stops here. In edit mode, the current form is compared with the loaded copy instead.
     */
    override fun onBackPressed() {
        if (!isEditing) {
            val selectedCategory = categoryAdapter.selectedItem
            if (!this.findViewById<EditText>(R.id.editxt_titolo_documento).text.toString()
                    .equals("") || selectedCategory != null || photoAdapter.itemCount > 0 || !noteEditText.text.toString()
                    .equals("") || document.examDate != null || pdfPaths.size > 0
            ) {
                //The user has inserted parameters and is trying to exit the activity
                showExitDialog()
                return
            }
            // The form is empty at this point, but photos or PDFs may have been added and removed
            // earlier; their files are deleted before the screen closes.
            if (photoAdapter.removedPhotos!!.size > 0) {
                deletePhotoFiles(photoAdapter.removedPhotos!!)
            }
            if (deletedPdfPaths.size > 0) {
                deletePdfFiles(deletedPdfPaths)
            }
        } else {
            // This runs first so that document holds the current form before being compared with
            // originalDocument.
            collectDocumentData()
            if (originalDocument!!.isSameContent(document) || originalPhotos === photoAdapter.photoPaths) {
                if (deletedPdfPaths.size > 0) {
                    deletePdfFiles(deletedPdfPaths)
                }
                // Photos removed during editing are deleted from disk when leaving along this
                // path.
                deletePhotoFiles(photoAdapter.removedPhotos!!)
            } else {
                //The user has changed the parameters of the document and is trying to exit the activity
                showExitDialog()
                return
            }
        }
        // Reached only when no dialog was shown.
        super.onBackPressed()
    }


    /**
     * Views and path lists that the listeners and updatePdfCounter read are assigned before those
     * listeners are set and before the final counter update.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nuovo_documento)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_nuovo_documento)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The action bar title is cleared; the collapsing toolbar shows the activity title
        // instead.
        supportActionBar!!.title = ""

        //View initialization
        dateUnsetLayout = findViewById(R.id.linlay_dataesame_unset)
        dateSetLayout = findViewById(R.id.linlay_dataesame_set)
        // Only the unset-date row shows until a date is picked; DatePickerFragment swaps the two
        // rows.
        dateSetLayout.visibility = View.GONE
        setDateButton = findViewById(R.id.btn_impostadataesame)
        changeDateButton = findViewById(R.id.button_dataesame)
        removeDateButton = findViewById(R.id.button_rimuovi_dataesame)
        noFoldersLabel = findViewById(R.id.txt_label_nofolders)
        noFoldersLabel.visibility = View.GONE
        collapsingToolbar = findViewById(R.id.toolbar_layout)
        collapsingToolbar.title = this.title

        //Other
        deletedPdfPaths = ArrayList<String>()
        pdfPaths = ArrayList<String>()
        pdfCountText = findViewById(R.id.txt_fab_numero_pdfsalvati)
        pdfCountCard = findViewById(R.id.cardNumeroPdf)
        managePdfFab = findViewById(R.id.fab_gestisci_pdf)
        // Each animation scales over 200 ms. fillAfter keeps the final scale after it ends, so a
        // hidden button stays at zero size.
        val hideAnimation = ScaleAnimation(1f, 0f, 1f, 0f)
        hideAnimation.duration = 200
        hideAnimation.fillAfter = true
        val showAnimation = ScaleAnimation(0f, 1f, 0f, 1f)
        showAnimation.duration = 200
        showAnimation.fillAfter = true
        managePdfFab.addOnHideAnimationListener(HideFabAnimationListener(this, hideAnimation))
        managePdfFab.addOnShowAnimationListener(ShowFabAnimationListener(this, showAnimation))

        //Creo il RecyclerView che contiene le foto
        val photoRecyclerView = findViewById<RecyclerView>(R.id.recycler_foto_nuovo)
        photoRecyclerView.layoutManager = LinearLayoutManager(
            applicationContext, LinearLayoutManager.HORIZONTAL, false
        )
        val hintTextView = findViewById<TextView>(R.id.lbl_hint_scattafoto)
        // The adapter starts with an empty list; picked photos are appended to
        // photoAdapter.photoPaths in onActivityResult.
        photoAdapter = PhotoAdapter(ArrayList(), hintTextView)
        photoRecyclerView.adapter = photoAdapter
        ItemTouchHelper(dragCallback).attachToRecyclerView(photoRecyclerView)
        // The chooser offers camera and gallery, allows several files at once and doesn't copy
        // images to the public gallery. Results come back through onActivityResult.
        val easyImageBuilder = EasyImage.Builder(this)
        easyImageBuilder.setChooserTitle(resources.getString(R.string.crea_camerabtn_titletext))
        easyImageBuilder.setCopyImagesToPublicGalleryFolder(false)
        easyImageBuilder.setChooserType(ChooserType.CAMERA_AND_GALLERY)
        easyImageBuilder.setFolderName(resources.getString(R.string.app_name))
        easyImageBuilder.allowMultiple(true)
        easyImage = easyImageBuilder.build()


        //Add listeners
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(TakePhotoClickListener(this, this))
        findViewById<Button>(R.id.btn_scegli_categoria).setOnClickListener(
            OpenCreateCategoryClickListener(
                this
            )
        )
        findViewById<Button>(R.id.btn_savedocument).setOnClickListener(NewDocumentClickListener(this))
        val categoriesRecyclerView = findViewById<RecyclerView>(R.id.recycler_categorie)
        categoriesRecyclerView.layoutManager = LinearLayoutManager(
            applicationContext, LinearLayoutManager.VERTICAL, false
        )


        //Fetch categories
        LoadCategoriesThread(this, categoriesRecyclerView).start()
        setDateButton.setOnClickListener(OpenDatePickerListener(this))
        changeDateButton.setOnClickListener(OpenDatePickerClickListener(this))
        removeDateButton.setOnClickListener(SlideOutClickListener(this))
        // An empty record exists from here on; the edit loader may replace it later.
        document = DocumentRecord()
        noteEditText = findViewById(R.id.editxt_note)
        isEditing = intent.getBooleanExtra("modifica", false)
        if (isEditing) {
            // -1 means no id was passed. No record is then loaded, and document stays empty while
            // isEditing is true.
            val documentToModifyId = intent.getIntExtra("idModifica", -1)
            if (documentToModifyId != -1) {
                // The copy is a separate object, so assigning new values to document's fields
                // later leaves originalDocument's values unchanged.
                object : DataLoader() {
                    override fun run() {
                        document =
                            AppDatabase.getInstance().categoriaDao.getDocumentById(
                                documentToModifyId
                            )
                        originalDocument = DocumentRecord()
                        originalDocument!!.id = document.id
                        originalDocument!!.categoryId = document.categoryId
                        originalDocument!!.title = document.title
                        originalDocument!!.lastModifiedDate = document.lastModifiedDate
                        originalDocument!!.photoPaths = document.photoPaths
                        originalDocument!!.description = document.description
                        originalDocument!!.examDate = document.examDate
                        originalDocument!!.pdfPaths = document.pdfPaths
                        // The runnable receives the loader thread, whose activity field leads back
                        // to this activity, and runs on the UI thread.
                        runOnUiThread(NuovoDocumentoLoadRunnable(this))
                    }
                }.start()
            }
        } else {
            //Activity is not being used for document modification

            //ADMob
            val adRequest = AdRequest.Builder().build()
            // Ads load only for new documents. interstitialAd stays null until a load succeeds,
            // and is set back to null on failure.
            InterstitialAd.load(
                this,
                resources.getString(R.string.interstitial_id),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interstitialAd = null
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        this@NuovoDocumentoActivity.interstitialAd = ad
                        ad.setFullScreenContentCallback(DocumentCreatedCallback(this@NuovoDocumentoActivity))
                    }
                })
        }

        //Check if tutorial was already displayed for this screen
        val hasUserSeenThisTutorial =
            getSharedPreferences("Tutorials", MODE_PRIVATE).getBoolean("OrdinamentoFoto", false)
        if (!hasUserSeenThisTutorial) {
            val startTutorialsIntent = Intent(this, TutorialOrdinamentoFotoActivity::class.java)
            startActivity(startTutorialsIntent)
        }
        findViewById<FloatingActionButton>(R.id.fab_gestisci_pdf).setOnClickListener(
            OpenPdfClickListener(
                this
            )
        )
        // With pdfPaths still empty, this call takes the hide branch for the card.
        updatePdfCounter()
    }


    /**
     * Only the Up button is handled, and the method returns false in every case, including after
     * handling it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (isEditing) {
                collectDocumentData()
                if (!originalDocument!!.isSameContent(document) && originalPhotos !== photoAdapter.photoPaths) { //Se il documento è stato modificato
                    showExitDialog()
                    return false
                }
            }
            onBackPressed()
        }
        return false
    }

    /**
     * Compares the number shown in pdfCountText with pdfPaths.size. On a change the text slides
     * out, and ShowCountAnimationListener gets slideIn and the new number for the second half.
     * Example: the text shows 2 and the list now has 3, so the slide runs with newNumber 3. Going
     * from 0 shown to 1 PDF also grows the card.
     */
    fun updatePdfCounter() {
        var currentNumber = 0
        // Empty text counts as 0; any other text must be digits, or toInt throws.
        if (!pdfCountText.text.toString().equals("") && pdfCountText != null) {
            currentNumber = pdfCountText.text.toString().toInt()
        }
        val pdfCount = pdfPaths.size
        if (currentNumber != pdfCount) {
            val newNumber = pdfPaths.size
            val textView = pdfCountText
            // Y offsets are in pixels: slideOut lifts the text 200 px upward, and slideIn brings
            // it back down from there.
            val slideIn = TranslateAnimation(0f, 0f, -200f, 0f)
            val slideOut = TranslateAnimation(0f, 0f, 0f, -200f)
            slideIn.duration = 300
            slideIn.interpolator = DecelerateInterpolator()
            slideOut.duration = 300
            slideOut.interpolator = AccelerateInterpolator()
            slideOut.setAnimationListener(ShowCountAnimationListener(this, textView, slideIn, newNumber))
            textView.startAnimation(slideOut)
        }
        // The card appears only when moving from 0 shown to at least one PDF. X scales from 0 to 1
        // with the pivot at x 0, so it grows from its left edge while Y stays at 1.
        if (pdfPaths.size > 0 && currentNumber == 0) {
            val cardView = pdfCountCard
            val animation =
                ScaleAnimation(0f, 1f, 1f, 1f, 0f, 0.5f)
            animation.duration = 500
            animation.interpolator = DecelerateInterpolator()
            animation.setAnimationListener(ShowCardAnimationListener(this, cardView))
            cardView.startAnimation(animation)
        } else if (pdfPaths.size == 0 && pdfCount == 0) {
            val cardView = pdfCountCard
            val animation =
                ScaleAnimation(1f, 0f, 1f, 1f, 0f, 0.5f)
            animation.duration = 500
            animation.interpolator = DecelerateInterpolator()
            animation.setAnimationListener(HideCardAnimationListener(this, cardView))
            cardView.startAnimation(animation)
        }
    }

    /**
     * Copies the form into document without saving it: the title, photo order, category id, notes,
     * current time and joined PDF paths. Callers compare or store document afterwards.
     */
    fun collectDocumentData() { //Ottengo il titolo del documento
        var title = ""
        val titleEditText = findViewById<EditText>(R.id.editxt_titolo_documento)
        if (titleEditText != null && !titleEditText.text.toString().equals("")) {
            // The title is trimmed, so input of only spaces becomes an empty title.
            title = titleEditText.text.toString().trim()
        }

        // A fresh copy of the adapter's list, in the current drag order.
        selectedPhotoPaths = ArrayList(photoAdapter.photoPaths!!)
        if (selectedPhotoPaths.size != 0 && selectedPhotoPaths != null) {
            // For example, paths a and b become DocumentRecord.join of [a, b]; an empty strip sets
            // photoPaths to the empty string.
            document.photoPaths = DocumentRecord.join(selectedPhotoPaths)
        } else if (document.photoPaths != "") {
            document.photoPaths = ""
        }
        // -1 is stored when no category is selected.
        document.categoryId =
            if (categoryAdapter.selectedItem == null) -1 else categoryAdapter.selectedItem!!.id
        document.title = title
        var note = ""
        if (noteEditText != null && !noteEditText.text.toString().equals("")) {
            // Unlike the title, notes are kept untrimmed.
            note = noteEditText.text.toString()
        }
        document.description = note
        val now = Date(System.currentTimeMillis())
        // lastModifiedDate is overwritten with the current time on every call, including in edit mode.
        document.lastModifiedDate = now
        document.pdfPaths = DocumentRecord.join(pdfPaths)
    }

    /**
     * File.delete returns false for a missing file and the result is ignored, so paths already
     * gone cause no error.
     */
    fun deletePhotoFiles(paths: List<String>) {
        for (photoPath in paths) {
            File(photoPath).delete()
        }
    }

    fun deletePdfFiles(paths: ArrayList<String>) {
        for (pdfPath in paths) {
            File(pdfPath).delete()
        }
    }

    /**
     * The message depends on the mode. The positive button passes control to
     * ConfirmDiscardClickListener with this activity.
     */
    fun showExitDialog() {
        val message = if (isEditing) resources.getString(R.string.crea_alert_exit_modifica_descrizione) else resources
            .getString(R.string.crea_alert_exit_descrizione)
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.crea_alert_exit_titolo))
            .setMessage(message)
            .setPositiveButton(resources.getString(R.string.crea_alert_exit_bottone_ok), ConfirmDiscardClickListener(this))
            .setNegativeButton(
                resources.getString(R.string.crea_alert_exit_bottone_annulla),
                DismissDialogClickListener.instance
            ).show()
    }

    /**
     * The record, buttons and date rows it updates are all passed in through the constructor.
     */
    class DatePickerFragment(
        val document: DocumentRecord, val dateButton: Button,
        val saveButton: Button, val dateUnsetLayout: LinearLayout, val dateSetLayout: LinearLayout
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        /**
         * month is 0-based, as Calendar expects, so it is set directly. Year Y, month 2 and day 14
         * show as 14/03/Y.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            if (dateUnsetLayout.visibility == View.VISIBLE) {
                dateUnsetLayout.visibility = View.GONE
                dateSetLayout.visibility = View.VISIBLE
            }
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // getInstance starts from the current moment and only year, month and day are
            // replaced, so examDate keeps the time of day at which the date was picked.
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = day
            val date = calendar.time
            val s = format.format(date)
            dateButton.text = s
            document.examDate = java.sql.Date(date.time)
            // Picking a date enables the save button and restores full opacity if the button was
            // disabled.
            if (!saveButton.isEnabled) {
                saveButton.isEnabled = true
                saveButton.alpha = 1f
            }
        }

        /**
         * The picker always opens on today's date, not on an examDate chosen earlier.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            return DatePickerDialog(activity, this, year, month, day)
        }

    }

    companion object {
        /**
         * Passed as the swipe directions of dragCallback, so no swipe is recognised.
         */
        const val NONE = 0
    }

    /**
     * Threads that expose the activity as a field, so their run bodies and the runnables handed
     * the thread can reach the activity.
     */
    open inner class DataLoader : Thread() {
        @JvmField val activity = this@NuovoDocumentoActivity
    }

    open inner class CategoryUpdater : Thread() {
        @JvmField val activity = this@NuovoDocumentoActivity
    }

    /**
     * Callback used to reorder the photos by dragging them
     */
    init {
        // This block runs while the activity is constructed, before onCreate, so dragCallback is
        // already set when onCreate attaches it. photoAdapter is only read inside onMove, at drag
        // time, after onCreate has assigned it.
        dragCallback = object :
            ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
                NONE
            ) {
            // The adapter's own list is swapped, so collectDocumentData picks up the new photo
            // order.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                Collections.swap(photoAdapter.photoPaths, from, to)
                photoAdapter.notifyItemMoved(from, to)
                return true
            }

            // Left empty because no swipe directions are enabled.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }
    }
}
