// Stand-in for the Splasher library's SplasherConfig (not served by any registry): the settings
// that a SplasherActivity fills in initSplasher and then shows.
package wail.splacher.com.splasher.models;

import android.graphics.Typeface;

import com.daimajia.androidanimations.library.Techniques;

public class SplasherConfig {
    private int animationDuration, logo, animationLogoDuration, logoWidth;
    private int titleColor, titleSize, subtitleColor, subtitleSize;
    private String title, subtitle;
    private Techniques logoAnimation, titleAnimation, subtitleAnimation;
    private Typeface titleTypeFace, subtitleTypeFace;

    /** The reveal's start corner; this splash shows no reveal, so it is not kept. */
    public SplasherConfig setReveal_start(int revealStart) { return this; }
    public SplasherConfig setAnimationDuration(int ms) { animationDuration = ms; return this; }
    public SplasherConfig setLogo(int drawable) { logo = drawable; return this; }
    public SplasherConfig setLogo_animation(Techniques t) { logoAnimation = t; return this; }
    public SplasherConfig setAnimationLogoDuration(int ms) { animationLogoDuration = ms; return this; }
    public SplasherConfig setLogoWidth(int px) { logoWidth = px; return this; }
    public SplasherConfig setTitle(String s) { title = s; return this; }
    public SplasherConfig setTitleColor(int c) { titleColor = c; return this; }
    public SplasherConfig setTitleAnimation(Techniques t) { titleAnimation = t; return this; }
    public SplasherConfig setTitleSize(int sp) { titleSize = sp; return this; }
    public SplasherConfig setSubtitle(String s) { subtitle = s; return this; }
    public SplasherConfig setSubtitleColor(int c) { subtitleColor = c; return this; }
    public SplasherConfig setSubtitleAnimation(Techniques t) { subtitleAnimation = t; return this; }
    public SplasherConfig setSubtitleSize(int sp) { subtitleSize = sp; return this; }
    public SplasherConfig setSubtitleTypeFace(Typeface t) { subtitleTypeFace = t; return this; }
    public SplasherConfig setTitleTypeFace(Typeface t) { titleTypeFace = t; return this; }

    public int getAnimationDuration() { return animationDuration; }
    public int getLogo() { return logo; }
    public Techniques getLogo_animation() { return logoAnimation; }
    public int getAnimationLogoDuration() { return animationLogoDuration; }
    public int getLogoWidth() { return logoWidth; }
    public String getTitle() { return title; }
    public int getTitleColor() { return titleColor; }
    public Techniques getTitleAnimation() { return titleAnimation; }
    public int getTitleSize() { return titleSize; }
    public String getSubtitle() { return subtitle; }
    public int getSubtitleColor() { return subtitleColor; }
    public Techniques getSubtitleAnimation() { return subtitleAnimation; }
    public int getSubtitleSize() { return subtitleSize; }
    public Typeface getSubtitleTypeFace() { return subtitleTypeFace; }
    public Typeface getTitleTypeFace() { return titleTypeFace; }
}
