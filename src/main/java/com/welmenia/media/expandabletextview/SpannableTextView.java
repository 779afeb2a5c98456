/*
 * Shows a text cut to its first MAX_LENGTH characters, followed by an ellipsis and a clickable
 * expand label. The whole text is shown instead when the bound model's status or the content's
 * shortness calls for it. Setting the content, the expand label or its colour re-renders at once.
 * bind() only stores the model, so it must come before setContent for its status to take effect. A
 * tap on the label does not change the text; it only passes STATUS_EXPAND to the listener.
 */
package com.welmenia.media.expandabletextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.welmenia.media.expandabletextview.model.ExpandableStatusFix;
import com.welmenia.media.expandabletextview.model.LinkType;
import com.welmenia.media.expandabletextview.model.StatusType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A text that shows at most {@link #MAX_LENGTH} characters while contracted, followed by its
 * expand text; a tap on the expand text calls the expand listener.
 */
public class SpannableTextView extends AppCompatTextView {

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public static final int MAX_LENGTH = 120;

    private CharSequence content;
    private String expandString = "";
    private int expandTextColor = 0xFF2D6CF6;
    private int contractTextColor = 0xFF2D6CF6;
    private int selfTextColor = 0xFF2D6CF6;
    private int linkTextColor = 0xFF2D6CF6;
    private ExpandableStatusFix model;
    private Function1<StatusType, Unit> expandListener;
    private OnLinkClickListener linkClickListener;

    public SpannableTextView(Context context) {
        this(context, null);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ClickableSpan only receives taps when the view has a LinkMovementMethod.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bind(ExpandableStatusFix model) {
        this.model = model;
    }

    public CharSequence getContent() {
        return content;
    }

    public void setContent(CharSequence content) {
        this.content = content;
        render();
    }

    public String getExpandString() {
        return expandString;
    }

    public void setExpandString(String expandString) {
        // A null label is kept as empty, which render() treats as having no label, so it shows the
        // whole text.
        this.expandString = expandString == null ? "" : expandString;
        render();
    }

    public void setExpandTextColor(int color) {
        expandTextColor = color;
        render();
    }

    public void setContractTextColor(int color) {
        contractTextColor = color;
    }

    public void setSelfTextColor(int color) {
        selfTextColor = color;
    }

    public void setExpandableLinkTextColor(int color) {
        linkTextColor = color;
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    /**
     * @param expandOrContractOtherClickEvent when true the text toggles itself as well; the rows
     *                                        pass false and open the details instead.
     */
    public void setExpandOrContractClickListener(Function1<StatusType, Unit> listener,
                                                 boolean expandOrContractOtherClickEvent) {
        expandListener = listener;
    }

    private void render() {
        CharSequence text = content == null ? "" : content;
        boolean expanded = model != null && model.getStatus() == StatusType.STATUS_CONTRACT;
        // Any one of these conditions shows the text unshortened. For example, a 100-character
        // text is shown as is. A 300-character one is cut when the status is not STATUS_CONTRACT
        // and a label is set.
        if (expanded || text.length() <= MAX_LENGTH || expandString.isEmpty()) {
            setText(text);
            return;
        }
        // The result is the first 120 characters, then "… " and the label. For example, 300
        // characters with the label "more" become 120 + 2 + 4 = 126 characters, and start marks
        // where the label begins, at 122.
        SpannableStringBuilder builder = new SpannableStringBuilder(text.subSequence(0, MAX_LENGTH));
        builder.append("… ");
        int start = builder.length();
        builder.append(expandString);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (expandListener != null) expandListener.invoke(StatusType.STATUS_EXPAND);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(expandTextColor);
                // Colours the label with expandTextColor, read at draw time, and drops the default
                // link underline.
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }
}
