package javafx.data.feed.atom;

import javax.xml.namespace.QName;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;

/**
 * Base of the Atom elements: the names of the format, the factory that makes an element's
 * children, and the loop that hands an element's events to fromXML.
 */
@Public
public abstract class Atom extends FXBase implements FXObject {

    public static final String NAMESPACE = "http://www.w3.org/2005/Atom";

    private static final QName FEED = new QName(NAMESPACE, "feed");
    private static final QName ENTRY = new QName(NAMESPACE, "entry");
    private static final QName ID = new QName(NAMESPACE, "id");
    private static final QName UPDATED = new QName(NAMESPACE, "updated");
    private static final QName PUBLISHED = new QName(NAMESPACE, "published");
    private static final QName TITLE = new QName(NAMESPACE, "title");
    private static final QName SUBTITLE = new QName(NAMESPACE, "subtitle");
    private static final QName SUMMARY = new QName(NAMESPACE, "summary");
    private static final QName CONTENT = new QName(NAMESPACE, "content");
    private static final QName RIGHTS = new QName(NAMESPACE, "rights");
    private static final QName GENERATOR = new QName(NAMESPACE, "generator");
    private static final QName ICON = new QName(NAMESPACE, "icon");
    private static final QName LOGO = new QName(NAMESPACE, "logo");
    private static final QName AUTHOR = new QName(NAMESPACE, "author");
    private static final QName CONTRIBUTOR = new QName(NAMESPACE, "contributor");
    private static final QName CATEGORY = new QName(NAMESPACE, "category");
    private static final QName LINK = new QName(NAMESPACE, "link");
    private static final QName SOURCE = new QName(NAMESPACE, "source");
    private static final QName NAME = new QName(NAMESPACE, "name");
    private static final QName URI = new QName(NAMESPACE, "uri");
    private static final QName EMAIL = new QName(NAMESPACE, "email");
    // attributes carry no namespace
    private static final QName TERM = new QName("term");
    private static final QName SCHEME = new QName("scheme");
    private static final QName LABEL = new QName("label");
    private static final QName VERSION = new QName("version");
    private static final QName UNQUALIFIED_URI = new QName("uri");
    private static final QName HREF = new QName("href");
    private static final QName REL = new QName("rel");
    private static final QName TYPE = new QName("type");
    private static final QName HREFLANG = new QName("hreflang");
    private static final QName LENGTH = new QName("length");
    private static final QName UNQUALIFIED_TITLE = new QName("title");

    @Public public static String get$NAMESPACE() { return NAMESPACE; }
    @Public public static QName get$FEED() { return FEED; }
    @Public public static QName get$ENTRY() { return ENTRY; }
    @Public public static QName get$ID() { return ID; }
    @Public public static QName get$UPDATED() { return UPDATED; }
    @Public public static QName get$PUBLISHED() { return PUBLISHED; }
    @Public public static QName get$TITLE() { return TITLE; }
    @Public public static QName get$SUBTITLE() { return SUBTITLE; }
    @Public public static QName get$SUMMARY() { return SUMMARY; }
    @Public public static QName get$CONTENT() { return CONTENT; }
    @Public public static QName get$RIGHTS() { return RIGHTS; }
    @Public public static QName get$GENERATOR() { return GENERATOR; }
    @Public public static QName get$ICON() { return ICON; }
    @Public public static QName get$LOGO() { return LOGO; }
    @Public public static QName get$AUTHOR() { return AUTHOR; }
    @Public public static QName get$CONTRIBUTOR() { return CONTRIBUTOR; }
    @Public public static QName get$CATEGORY() { return CATEGORY; }
    @Public public static QName get$LINK() { return LINK; }
    @Public public static QName get$SOURCE() { return SOURCE; }
    @Public public static QName get$NAME() { return NAME; }
    @Public public static QName get$URI() { return URI; }
    @Public public static QName get$EMAIL() { return EMAIL; }
    @Public public static QName get$TERM() { return TERM; }
    @Public public static QName get$SCHEME() { return SCHEME; }
    @Public public static QName get$LABEL() { return LABEL; }
    @Public public static QName get$VERSION() { return VERSION; }
    @Public public static QName get$UNQUALIFIED_URI() { return UNQUALIFIED_URI; }
    @Public public static QName get$HREF() { return HREF; }
    @Public public static QName get$REL() { return REL; }
    @Public public static QName get$TYPE() { return TYPE; }
    @Public public static QName get$HREFLANG() { return HREFLANG; }
    @Public public static QName get$LENGTH() { return LENGTH; }
    @Public public static QName get$UNQUALIFIED_TITLE() { return UNQUALIFIED_TITLE; }

    public static int VCNT$ = -1;
    public static int VOFF$factory = 0;
    // bit 1: factory set
    int VFLGS$0 = 0;

    @Public @SourceName("factory") public Factory $factory = null;
    @Public @SourceName("factory") public ObjectVariable<Factory> loc$factory;

    /**
     * The name that toXML writes for a qualified name: its local part, since the feed element
     * declares the Atom namespace as the default one.
     */
    @Public public String map(final QName name) {
        return name.getLocalPart();
    }

    /**
     * The attributes common to every element, placed inside the feed's opening tag. Atom holds
     * none.
     */
    @Protected public String toXML() {
        return "";
    }

    /**
     * Runs once for each parser event of this element, its own start and end included.
     */
    @Protected public abstract void fromXML(PullParser parser);

    /**
     * Text with the CDATA markers taken out; null stays null.
     */
    @Protected public String stripCDATA(final String text) {
        return text != null ? text.replace("<![CDATA[", "").replace("]]>", "") : null;
    }

    /**
     * Text with &, <, >, ' and " written as entities, to stand in an element or a quoted
     * attribute; null stays null.
     */
    @Protected public String escape(final String text) {
        return text != null ? text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;") : null;
    }

    /**
     * Called on this element's START_ELEMENT. Hands that event and each one after it to fromXML,
     * up to and with the END_ELEMENT at the same level, or the end of the document. A child that
     * parses its own elements leaves the parser on its END_ELEMENT, and the loop goes on from
     * there.
     */
    @Public public void impl_parse(final PullParser parser) {
        final int level = parser.get$event().get$level();
        while (true) {
            fromXML(parser);
            final Event event = parser.get$event();
            if (event.get$type() == PullParser.get$END_DOCUMENT()
                || (event.get$type() == PullParser.get$END_ELEMENT() && event.get$level() == level))
              return;
            parser.forward();
        }
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 1;
            VOFF$factory = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override public int count$() { return VCNT$(); }

    @Public public Factory get$factory() {
        return loc$factory != null ? loc$factory.get() : $factory;
    }

    @Public public Factory set$factory(Factory newValue) {
        if (loc$factory != null) {
            newValue = loc$factory.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        } else {
            $factory = newValue;
            VFLGS$0 |= 1;
            return $factory;
        }
    }

    @Public public ObjectVariable<Factory> loc$factory() {
        if (loc$factory != null) 
          return loc$factory;
        loc$factory = (VFLGS$0 & 1) != 0 ? ObjectVariable.make(this.$factory) : ObjectVariable.make();
        $factory = null;
        return loc$factory;
    }

    @Override public boolean isInitialized$(final int varNum) {
        final int off = varNum - (VCNT$ - 1);
        if (off < 0)
          return super.isInitialized$(varNum);
        final int setMask = 1 << (off & 0x1f);
        return (VFLGS$0 & setMask) != 0;
    }

    @Override public void applyDefaults$(final int varNum) {
        switch (varNum - VCNT$) {
            case -1 :
                if ((VFLGS$0 & 1) == 0) {
                    set$factory(null);
                }
                return;
            default:
                super.applyDefaults$(varNum);
        }
    }

    @Override public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -1: return loc$factory();
            default: return super.loc$(varNum);
        }
    }

    /**
     * Skips initialize$, which each concrete element runs once its own fields exist.
     */
    public Atom(final boolean dummy) {
        super(dummy);
    }

}
