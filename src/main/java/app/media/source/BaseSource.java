/*
 * Holds what every media source shares: a payload of type T, a raw offset string with the
 * FishEyeTexture parsed from it, a loaded flag and a map of string parameters. setOffset and
 * setOffsetOnly both parse the offset into the texture, and both ignore null or empty input, so
 * earlier values stay. Subclasses override getTexture and getType. toString calls those overrides,
 * so printing a subclass can start its lazy texture work. The static checks screen offset strings
 * before they are parsed.
 */
package app.media.source;

import android.text.TextUtils;
import android.util.Base64;

import app.fisheye.lens.FishEyeTexture;

import java.io.Serializable;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseSource<T> implements MediaSource<T>, Serializable {
    /**
     * Fallback offset text that createDefaultTexture hands to FishEyeTexture.parse when a source
     * has no usable offset of its own.
     */
    public static final String DEFAULT_TEXTURE_DATA = "2_676.50_717.25_714.00_0.00_0.00_0.36_674.55_2160.15_724.35_0.00_0.00_0.00_2880_1440";

    /**
     * True only when the whole string is at least 64 characters long and made only of digits,
     * underscores, dots, signs and whitespace. A 70-character string with one letter fails,
     * because no single match then spans the whole string. Any string under 64 characters fails at
     * once.
     */
    public static boolean isNumericOffset(String str) {
        if (str == null) {
            return false;
        }
        if (str.length() < 64) {
            return false;
        }
        String reg = "[\\d_\\.\\-\\+\\s\\n\\t]+";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(str);
        if (!matcher.find()) {
            return false;
        }
        return matcher.start() == 0 && matcher.end() == str.length();
    }

    //判断是否是base64字符串
    public static boolean isBase64(String base64) {
        // Counts as Base64 only if decode then re-encode gives back the same string;
        // both the line-wrapped and the unwrapped encodings are accepted.
        try {
            byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
            String base64Str = new String(Base64.encode(decoded, Base64.DEFAULT));
            if (base64Str.equals(base64) || Base64.encodeToString(decoded, Base64.NO_WRAP).equals(base64)) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
        }
        return false;
    }

    /**
     * Validity here is exactly isNumericOffset.
     */
    public static boolean isValidOffset(String str) {
        return isNumericOffset(str);
    }

    public T data = null;
    public String offset;
    public FishEyeTexture texture = null;
    public HashMap<String, String> parameters = new HashMap<>();
    /**
     * Set by setOffset, and by subclasses when their own offset yields a texture; using a default
     * texture leaves it false.
     */
    public boolean loaded = false;

    public T getData() {
        return data;
    }

    public FishEyeTexture createDefaultTexture() {
        return FishEyeTexture.parse(DEFAULT_TEXTURE_DATA);
    }

    public FishEyeTexture getTexture() {
        return texture;
    }

    public SphericalType getSphericalType() {
        return SphericalType.NORMAL;
    }

    /**
     * Both flags are read from parameters and count as set only for the exact string "true"; a
     * missing key or any other value reads as false.
     */
    public boolean isQuickResponse() {
        String flag = getParameter("quick_response");
        return flag != null && flag.equals("true");
    }

    public boolean isNeedQuickResponse() {
        String flag = getParameter("need_quick_response");
        return flag != null && flag.equals("true");
    }

    public void setQuickResponse(boolean isQuickResponse) {
        setParameter("quick_response", isQuickResponse ? "true" : "false");
    }

    @Override
    public String getOffset() {
        return offset;
    }

    //sets the offset and marks the source as loaded
    @Override
    public void setOffset(String offset) {
        if (TextUtils.isEmpty(offset)) {
            return;
        }
        this.offset = offset;
        texture = FishEyeTexture.parse(offset);
        loaded = true;

    }

    //sets the offset without marking the source as loaded
    public void setOffsetOnly(String offset) {
        if (TextUtils.isEmpty(offset)) {
            return;
        }
        this.offset = offset;
        texture = FishEyeTexture.parse(offset);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() +
                " type:" + getType() +
                " data:" + getData() +
                " offset:" + offset +
                " texture:" + getTexture();
    }

    public void setNeedQuickResponse(boolean isNeedQuickResponse) {
        setParameter("need_quick_response", isNeedQuickResponse ? "true" : "false");
    }

    @Override
    public String getParameter(String key) {
        return parameters.get(key);
    }

    @Override
    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    @Override
    public MediaType getType() {
        return null;
    }
}
