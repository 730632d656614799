/*
 * Holds one Atom link as six string attributes. fromXML copies them from the element's opening
 * tag, and toXML writes them back as a self-closing element. Each attribute starts in a plain $
 * field holding the empty string, and moves into an ObjectVariable with that same default when its
 * loc$ accessor is first called. get$ and set$ follow whichever mode is in use. VFLGS$0 records
 * which attributes are set, so applyDefaults$ keeps values already read. VCNT$ and the VOFF$
 * numbers are valid only after VCNT$() has run.
 */
package javafx.data.feed.atom;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;

/**
 * Atom link element, with href, rel, type, hreflang, title and length attributes.
 */
@Public
public class Link extends Atom implements FXObject {

    /**
     * Minus one until VCNT$() adds these six variables to the parent's count.
     */
    public static int VCNT$ = -1;
    /**
     * These hold offsets 0 to 5 before VCNT$() runs. After it, each sits past the parent's
     * variables, in the order href to length.
     */
    public static int VOFF$href = 0;
    public static int VOFF$rel = 1;
    public static int VOFF$type = 2;
    public static int VOFF$hreflang = 3;
    public static int VOFF$title = 4;
    public static int VOFF$length = 5;
    // bits 1, 2, 4, 8, 0x10, 0x20: href, rel, type, hreflang, title, length set
    int VFLGS$0 = 0;

    /**
     * The empty string is the starting value, and once the variable exists it is the default too.
     */
    @Public @SourceName("href") public String $href = "";
    @Public @SourceName("href") public ObjectVariable<String> loc$href;
    @Public @SourceName("rel") public String $rel = "";
    @Public @SourceName("rel") public ObjectVariable<String> loc$rel;
    @Public @SourceName("type") public String $type = "";
    @Public @SourceName("type") public ObjectVariable<String> loc$type;
    @Public @SourceName("hreflang") public String $hreflang = "";
    @Public @SourceName("hreflang") public ObjectVariable<String> loc$hreflang;
    @Public @SourceName("title") public String $title = "";
    @Public @SourceName("title") public ObjectVariable<String> loc$title;
    @Public @SourceName("length") public String $length = "";
    @Public @SourceName("length") public ObjectVariable<String> loc$length;

    /**
     * All six attributes are read from the START_ELEMENT; one missing from the element gives null.
     */
    @Override @Protected public void fromXML(final PullParser parser) {
        // A null parser or event is given type 0 instead of being read.
        final Event event = parser != null ? parser.get$event() : null;
        // Unlike Entry.fromXML, there is no level check: any opening tag that reaches this method
        // is read.
        if ((event != null ? event.get$type() : 0) == PullParser.get$START_ELEMENT()) {
            // Each set$ call sets its bit, so a null from a missing attribute stays null, and
            // applyDefaults$ will not bring back the starting value.
            set$href(event.getAttributeValue(Atom.get$HREF()));
            set$rel(event.getAttributeValue(Atom.get$REL()));
            set$type(event.getAttributeValue(Atom.get$TYPE()));
            set$hreflang(event.getAttributeValue(Atom.get$HREFLANG()));
            // The title attribute uses the unqualified name, unlike the title element Entry reads.
            set$title(event.getAttributeValue(Atom.get$UNQUALIFIED_TITLE()));
            set$length(event.getAttributeValue(Atom.get$LENGTH()));
        }
    }

    /**
     * The link element, with each attribute that is not null, as Category writes its attributes.
     */
    @Override @Protected public String toXML() {
        // Each attribute becomes a space, its mapped name and its escaped value in single quotes,
        // or nothing when Checks.isNull holds. A parsed link with no rel therefore writes no rel
        // attribute.
        final String hrefXml = Checks.isNull(get$href()) ? "" : String.format(" %s='%s'", map(Atom.get$HREF()), escape(get$href()));
        final String relXml = Checks.isNull(get$rel()) ? "" : String.format(" %s='%s'", map(Atom.get$REL()), escape(get$rel()));
        final String typeXml = Checks.isNull(get$type()) ? "" : String.format(" %s='%s'", map(Atom.get$TYPE()), escape(get$type()));
        final String hreflangXml = Checks.isNull(get$hreflang()) ? "" : String.format(" %s='%s'", map(Atom.get$HREFLANG()), escape(get$hreflang()));
        final String titleXml = Checks.isNull(get$title()) ? "" : String.format(" %s='%s'", map(Atom.get$UNQUALIFIED_TITLE()), escape(get$title()));
        final String lengthXml = Checks.isNull(get$length()) ? "" : String.format(" %s='%s'", map(Atom.get$LENGTH()), escape(get$length()));
        // Attributes are written in a fixed order, href first and length last, whatever their
        // order in the source. The tag closes with '/>' because nothing is written inside a link.
        return String.format("<%s%s%s%s%s%s%s/>", map(Atom.get$LINK()), hrefXml, relXml, typeXml, hreflangXml, titleXml, lengthXml);
    }

    /**
     * Runs once. If Atom.VCNT$() returned 3, VCNT$ becomes 9, href gets 3 and length 8.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Atom.VCNT$() + 6;
            VOFF$href = VCNT$ - 6;
            VOFF$rel = VCNT$ - 5;
            VOFF$type = VCNT$ - 4;
            VOFF$hreflang = VCNT$ - 3;
            VOFF$title = VCNT$ - 2;
            VOFF$length = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override public int count$() { return VCNT$(); }

    /**
     * Reads the variable once loc$href() has made it, and the plain field before that. The other
     * five attributes work the same way.
     */
    @Public public String get$href() {
        return loc$href != null ? loc$href.get() : $href;
    }

    /**
     * Bit 1 is set in both branches, null included.
     */
    @Public public String set$href(String newValue) {
        if (loc$href != null) {
            newValue = loc$href.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        } else {
            $href = newValue;
            VFLGS$0 |= 1;
            return $href;
        }
    }

    /**
     * The first call moves href into variable mode, with the empty string as default. If bit 1 is
     * set, the stored value becomes the current value. The plain field is then cleared, and later
     * calls return the same variable.
     */
    @Public public ObjectVariable<String> loc$href() {
        if (loc$href != null) 
          return loc$href;
        loc$href = (VFLGS$0 & 1) != 0 ? ObjectVariable.makeWithDefault("", this.$href) : ObjectVariable.makeWithDefault("");
        $href = null;
        return loc$href;
    }

    /**
     * Bit 2, as for href.
     */
    @Public public String get$rel() {
        return loc$rel != null ? loc$rel.get() : $rel;
    }

    @Public public String set$rel(String newValue) {
        if (loc$rel != null) {
            newValue = loc$rel.set(newValue);
            VFLGS$0 |= 2;
            return newValue;
        } else {
            $rel = newValue;
            VFLGS$0 |= 2;
            return $rel;
        }
    }

    @Public public ObjectVariable<String> loc$rel() {
        if (loc$rel != null) 
          return loc$rel;
        loc$rel = (VFLGS$0 & 2) != 0 ? ObjectVariable.makeWithDefault("", this.$rel) : ObjectVariable.makeWithDefault("");
        $rel = null;
        return loc$rel;
    }

    /**
     * Bit 4, as for href.
     */
    @Public public String get$type() {
        return loc$type != null ? loc$type.get() : $type;
    }

    @Public public String set$type(String newValue) {
        if (loc$type != null) {
            newValue = loc$type.set(newValue);
            VFLGS$0 |= 4;
            return newValue;
        } else {
            $type = newValue;
            VFLGS$0 |= 4;
            return $type;
        }
    }

    @Public public ObjectVariable<String> loc$type() {
        if (loc$type != null) 
          return loc$type;
        loc$type = (VFLGS$0 & 4) != 0 ? ObjectVariable.makeWithDefault("", this.$type) : ObjectVariable.makeWithDefault("");
        $type = null;
        return loc$type;
    }

    /**
     * Bit 8, as for href.
     */
    @Public public String get$hreflang() {
        return loc$hreflang != null ? loc$hreflang.get() : $hreflang;
    }

    @Public public String set$hreflang(String newValue) {
        if (loc$hreflang != null) {
            newValue = loc$hreflang.set(newValue);
            VFLGS$0 |= 8;
            return newValue;
        } else {
            $hreflang = newValue;
            VFLGS$0 |= 8;
            return $hreflang;
        }
    }

    @Public public ObjectVariable<String> loc$hreflang() {
        if (loc$hreflang != null) 
          return loc$hreflang;
        loc$hreflang = (VFLGS$0 & 8) != 0 ? ObjectVariable.makeWithDefault("", this.$hreflang) : ObjectVariable.makeWithDefault("");
        $hreflang = null;
        return loc$hreflang;
    }

    /**
     * Bit 0x10, as for href.
     */
    @Public public String get$title() {
        return loc$title != null ? loc$title.get() : $title;
    }

    @Public public String set$title(String newValue) {
        if (loc$title != null) {
            newValue = loc$title.set(newValue);
            VFLGS$0 |= 0x10;
            return newValue;
        } else {
            $title = newValue;
            VFLGS$0 |= 0x10;
            return $title;
        }
    }

    @Public public ObjectVariable<String> loc$title() {
        if (loc$title != null) 
          return loc$title;
        loc$title = (VFLGS$0 & 0x10) != 0 ? ObjectVariable.makeWithDefault("", this.$title) : ObjectVariable.makeWithDefault("");
        $title = null;
        return loc$title;
    }

    /**
     * Bit 0x20, the highest bit used here.
     */
    @Public public String get$length() {
        return loc$length != null ? loc$length.get() : $length;
    }

    @Public public String set$length(String newValue) {
        if (loc$length != null) {
            newValue = loc$length.set(newValue);
            VFLGS$0 |= 0x20;
            return newValue;
        } else {
            $length = newValue;
            VFLGS$0 |= 0x20;
            return $length;
        }
    }

    @Public public ObjectVariable<String> loc$length() {
        if (loc$length != null) 
          return loc$length;
        loc$length = (VFLGS$0 & 0x20) != 0 ? ObjectVariable.makeWithDefault("", this.$length) : ObjectVariable.makeWithDefault("");
        $length = null;
        return loc$length;
    }

    /**
     * Bits map by offset: with VCNT$ at 9, title's number 7 gives off 4 and mask 0x10. It reads
     * the VCNT$ field, so VCNT$() must have run.
     */
    @Override public boolean isInitialized$(final int varNum) {
        final int off = varNum - (VCNT$ - 6);
        if (off < 0)
          return super.isInitialized$(varNum);
        final int setMask = 1 << (off & 0x1f);
        return (VFLGS$0 & setMask) != 0;
    }

    /**
     * -6 is href and -1 is length; other numbers go to the parent.
     */
    @Override public void applyDefaults$(final int varNum) {
        switch (varNum - VCNT$) {
            case -6 :
                // An unset attribute gets its default. If loc$href exists, the variable's own
                // default is used, because loc$href() has already cleared the plain field.
                // Otherwise set$href is passed the field's current value, which marks the bit
                // without changing the value.
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$href != null)
                      loc$href.setDefault();
                    else
                      set$href(this.$href);
                }
                return;
            case -5 :
                if ((VFLGS$0 & 2) == 0) {
                    if (loc$rel != null)
                      loc$rel.setDefault();
                    else
                      set$rel(this.$rel);
                }
                return;
            case -4 :
                if ((VFLGS$0 & 4) == 0) {
                    if (loc$type != null)
                      loc$type.setDefault();
                    else
                      set$type(this.$type);
                }
                return;
            case -3 :
                if ((VFLGS$0 & 8) == 0) {
                    if (loc$hreflang != null)
                      loc$hreflang.setDefault();
                    else
                      set$hreflang(this.$hreflang);
                }
                return;
            case -2 :
                if ((VFLGS$0 & 0x10) == 0) {
                    if (loc$title != null)
                      loc$title.setDefault();
                    else
                      set$title(this.$title);
                }
                return;
            case -1 :
                if ((VFLGS$0 & 0x20) == 0) {
                    if (loc$length != null)
                      loc$length.setDefault();
                    else
                      set$length(this.$length);
                }
                return;
            default:
                super.applyDefaults$(varNum);
        }
    }

    /**
     * Uses the same numbering as applyDefaults$. Asking for a location moves that attribute into
     * variable mode.
     */
    @Override public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -6: return loc$href();
            case -5: return loc$rel();
            case -4: return loc$type();
            case -3: return loc$hreflang();
            case -2: return loc$title();
            case -1: return loc$length();
            default: return super.loc$(varNum);
        }
    }

    /**
     * Triggers must exist before defaults are applied, and complete$ runs last.
     */
    @Override public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * Factory uses Link(true) and calls initialize$ itself after setting the factory; this
     * constructor runs it straight away.
     */
    public Link() {
        this(false);
        initialize$();
    }

    /**
     * Skips initialize$ so that a subclass can run it once, after its own fields exist.
     */
    public Link(final boolean dummy) {
        super(dummy);
    }

}
