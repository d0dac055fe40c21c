package com.brivolin.app.activity.tours;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.brivolin.app.R;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.layer.remote.LayerBundle;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model.tour.LicenseInfo;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.tour.repository.TourRepositoryBundle;

import dagger.android.AndroidInjection;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Details of one tour (extra "tourId"): name, creation date, counts, size on disk and, for a
 * synced tour, its link, the HTML code that embeds it and its licence as the backend holds it.
 */
public class ViewProjectDetailsActivity extends AppCompatActivity {

    @Inject
    public TourRepositoryBundle tourRepository;

    @Inject
    public RepositoryBundle panoRepository;

    @Inject
    public GroupBundle groupRepository;

    @Inject
    public LayerBundle layerRepository;

    public TextView projectName;
    public TextView creationDate;
    public TextView numberOfPanos;
    public TextView numberOfGroups;
    public TextView numberOfLayers;
    public ProgressBar pbSizeCalculator;
    public TextView size;
    public Button btnOnlineInfos;
    public ConstraintLayout clOnlineInfos;
    public TextView panosPack;
    public TextView quality;
    public TextView yearsOfLicense;
    public TextView htmlCode;
    public TextView link;
    public ImageView qrCode;

    public long tourId;
    public Tour tour;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_project_details);
        ButterKnife.bind(this);

        tourId = getIntent().getLongExtra("tourId", 0);
        clOnlineInfos.setVisibility(View.GONE);

        tourRepository.getTourRepository().observeTourByKey(tourId).observe(this, this::showTour);
        panoRepository.getRepository().fetchItemsForPage(tourId, new ResultCallback<List<Panorama>>() {
            @Override
            public void onSuccess(List<Panorama> panoramas) {
                numberOfPanos.setText(String.valueOf(panoramas.size()));
                showSize(panoramas);
            }

            @Override
            public void onError(ErrorCode error) {
                pbSizeCalculator.setVisibility(View.GONE);
            }
        });
        groupRepository.getRepository().observeGroups(tourId).observe(this, groups ->
                numberOfGroups.setText(String.valueOf(groups == null ? 0 : groups.size())));
        layerRepository.getLayerRepository().observeLayerList(tourId).observe(this, layers ->
                numberOfLayers.setText(String.valueOf(layers == null ? 0 : layers.size())));
    }

    private void showTour(Tour tour) {
        this.tour = tour;
        if (tour == null) return;
        setTitle(tour.getName());
        projectName.setText(tour.getName());
        creationDate.setText(DateFormat.getDateFormat(this).format(tour.getCreationDate()));
        String url = tour.getViewmakeUrl();
        boolean online = url != null && !url.isEmpty();
        btnOnlineInfos.setEnabled(online);
        if (online) {
            link.setText(url);
            qrCode.setImageBitmap(qrCodeOf(url));
            htmlCode.setText("<iframe src=\"" + url + "\" width=\"100%\" height=\"500\" frameborder=\"0\" allowfullscreen></iframe>");
            panosPack.setText(String.valueOf(tour.getAvailablePanoramas()));
            quality.setText(tour.isHd() ? R.string.filter_hd : R.string.filter_sd);
            if (tour.getCustomTourId() != null) showLicence(tour.getCustomTourId());
        }
    }

    /** The licence as the backend holds it (GET api/viewmake/{id}): panoramas, quality and years. */
    private void showLicence(long customTourId) {
        tourRepository.getTourRemoteRepository().fetchUpgradeTour(customTourId, new ResultCallback<LicenseInfo>() {
            @Override
            public void onSuccess(LicenseInfo licence) {
                panosPack.setText(String.valueOf(licence.getMaxPanoramas()));
                quality.setText(licence.isHd() ? R.string.filter_hd : R.string.filter_sd);
                yearsOfLicense.setText(getResources().getQuantityString(R.plurals.project_details_license_years,
                        licence.getLicenseYears(), licence.getLicenseYears()));
            }

            @Override
            public void onError(ErrorCode error) {
                // offline: the counts stored with the tour stay
            }
        });
    }

    /** The link as a QR code. */
    private static Bitmap qrCodeOf(String url) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 512, 512);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    private void showSize(List<Panorama> panoramas) {
        long bytes = 0;
        for (Panorama panorama : panoramas) {
            if (panorama.getLocalFilePath() != null) {
                bytes += new File(panorama.getLocalFilePath()).length();
            }
        }
        pbSizeCalculator.setVisibility(View.GONE);
        size.setText(android.text.format.Formatter.formatShortFileSize(this, bytes));
    }

    public void getOnlineContentListener() {
        clOnlineInfos.setVisibility(clOnlineInfos.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onLinkClick() {
        if (link.getText().length() > 0) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getText().toString())));
        }
    }

    public boolean onLinkLongClick() {
        return copy(link.getText());
    }

    public boolean onHtmlCodeLongClick() {
        return copy(htmlCode.getText());
    }

    public boolean onQrCodeLongClick() {
        return copy(link.getText());
    }

    private boolean copy(CharSequence text) {
        if (text == null || text.length() == 0) return false;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text));
        Toasty.info(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        return true;
    }
}
