/*
 * Stand-in for MuPDF's viewer DocumentFragment (not served on Maven Central): shows the open
 * document's name and a share button.
 */
package com.artifex.mupdf.viewer;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

/**
 * Shows the document URI's last path segment and a Share button that runs the callback from
 * setShareCallback, if one is set; the static URI read by getPdfUri is set from the arguments in
 * onCreate and cleared in onDestroy.
 */
public class DocumentFragment extends Fragment {
    private static final String KEY_URI = "uri";
    private static String pdfUri;
    private Runnable shareCallback;

    public static DocumentFragment newInstance(String uri) {
        DocumentFragment fragment = new DocumentFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    /** The document currently shown, or null when no viewer is open. */
    public static String getPdfUri() {
        return pdfUri;
    }

    public void setShareCallback(Runnable callback) {
        shareCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pdfUri = requireArguments().getString(KEY_URI);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.setClickable(true);
        TextView name = new TextView(requireContext());
        name.setText(Uri.parse(pdfUri).getLastPathSegment());
        layout.addView(name);
        Button share = new Button(requireContext());
        share.setText("Share");
        share.setOnClickListener(v -> {
            if (shareCallback != null) shareCallback.run();
        });
        layout.addView(share);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pdfUri = null;
    }
}
