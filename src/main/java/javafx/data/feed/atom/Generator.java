/*
 * Holds the uri, version and text of an Atom generator element, reads them from pull-parser events
 * and writes them back as XML. Each of the three strings lives in a plain field until its loc$
 * method is first called; from then on an ObjectVariable location holds it. In fromXML, a start
 * element creates a fresh text buffer and reads the version and uri attributes. Text and CDATA
 * events append to that buffer, and the end element stores the buffer through stripCDATA as text
 * and then drops it. VFLGS$0 records which of the four variables have been set, and VCNT$ fixes
 * the offsets that isInitialized$, applyDefaults$ and loc$ rely on.
 */
package javafx.data.feed.atom;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.data.pull.PullParser;

@Public
public class Generator extends Atom implements FXObject {
    // Variable offsets follow the ones inherited from Atom.
    public static int VCNT$() {
        // A VCNT$ of -1 means the offsets are not computed yet, so this runs once and places the
        // four variables after Atom's. For example, if Atom.VCNT$() returns 10, VCNT$ becomes 14,
        // and uri, version, text and textBuffer get offsets 10, 11, 12 and 13.
        if (Generator.VCNT$ == -1) {
            Generator.VCNT$ = Atom.VCNT$() + 4;
            Generator.VOFF$uri = Generator.VCNT$ - 4;
            Generator.VOFF$version = Generator.VCNT$ - 3;
            Generator.VOFF$text = Generator.VCNT$ - 2;
            Generator.VOFF$javafx$data$feed$atom$Generator$textBuffer = Generator.VCNT$ - 1;
        }
        return Generator.VCNT$;
    }
    public static int VOFF$uri = 0;
    /**
     * Bit 0x1 is uri, 0x2 is version, 0x4 is text and 0x8 is textBuffer; each setter sets its bit,
     * and applyDefaults$ skips variables whose bit is already set.
     */
    int VFLGS$0 = 0;
    
    @SourceName("uri")
    @Public
    public String $uri = "";
    
    @Public
    public ObjectVariable<String> loc$uri() {
        if (this.loc$uri != null) {
            return this.loc$uri;
        }
        // If uri was already set, its current value carries into the new location with "" as the
        // default; otherwise the location starts at "". The location is kept, so later calls
        // return the same one.
        this.loc$uri = (VFLGS$0 & 0x1) != 0 ? ObjectVariable.<String>makeWithDefault("", this.$uri) : ObjectVariable.<String>makeWithDefault("");
        // The plain field is cleared because, once a location exists, the getter and setter read
        // and write only through it.
        this.$uri = null;
        return this.loc$uri;
    }
    
    @Public
    @SourceName("uri")
    public ObjectVariable<String> loc$uri;
    
    @Public
    public String set$uri(String value) { 
        // The returned value is whatever the location's set gives back; either path marks uri as
        // set.
        if (this.loc$uri != null) {
            value = this.loc$uri.set(value);
            VFLGS$0 |= 0x1;
            return value;
        } else {        
            this.$uri = value;
            VFLGS$0 |= 0x1;
            return this.$uri;
        }
    }
    
    @Public
    public String get$uri() { if (this.loc$uri != null) return this.loc$uri.get(); else return $uri; }
    
    public static int VOFF$version = 1;
    
    @SourceName("version")
    @Public
    public String $version = "";
    
    @Public
    public ObjectVariable<String> loc$version() {
        if (this.loc$version != null) {
            return this.loc$version;
        }
        // Built the same way as the uri location, with version's bit 0x2 deciding whether the set
        // value carries over.
        this.loc$version = (VFLGS$0 & 0x2) != 0 ? ObjectVariable.<String>makeWithDefault("", this.$version) : ObjectVariable.<String>makeWithDefault("");
        this.$version = null;
        return this.loc$version;
    }
    
    @Public
    @SourceName("version")
    public ObjectVariable<String> loc$version;
    
    @Public
    public String set$version(String value) { 
        if (this.loc$version != null) {
            value = this.loc$version.set(value);
            VFLGS$0 |= 0x2;
            return value;
        } else {        
            this.$version = value;
            VFLGS$0 |= 0x2;
            return this.$version;
        }
    }
    
    @Public
    public String get$version() { if (this.loc$version != null) return this.loc$version.get(); else return $version; }
    
    public static int VOFF$text = 2;
    
    @SourceName("text")
    @Public
    public String $text = "";
    
    @Public
    public ObjectVariable<String> loc$text() {
        if (this.loc$text != null) {
            return this.loc$text;
        }
        // Built the same way as the uri location, with text's bit 0x4 deciding whether the set
        // value carries over.
        this.loc$text = (VFLGS$0 & 0x4) != 0 ? ObjectVariable.<String>makeWithDefault("", this.$text) : ObjectVariable.<String>makeWithDefault("");
        this.$text = null;
        return this.loc$text;
    }
    
    @Public
    @SourceName("text")
    public ObjectVariable<String> loc$text;
    
    @Public
    public String set$text(String value) { 
        if (this.loc$text != null) {
            value = this.loc$text.set(value);
            VFLGS$0 |= 0x4;
            return value;
        } else {        
            this.$text = value;
            VFLGS$0 |= 0x4;
            return this.$text;
        }
    }
    
    @Public
    public String get$text() { if (this.loc$text != null) return this.loc$text.get(); else return $text; }
    
    public static int VOFF$javafx$data$feed$atom$Generator$textBuffer = 3;
    
    @ScriptPrivate
    @SourceName("textBuffer")
    public StringBuffer $javafx$data$feed$atom$Generator$textBuffer = null;
    
    @ScriptPrivate
    public ObjectVariable<StringBuffer> loc$javafx$data$feed$atom$Generator$textBuffer() {
        // A new location wrapping the current buffer is made on each call and is not stored, so
        // the getter and setter keep using the plain field.
        return ObjectVariable.<StringBuffer>make(this.$javafx$data$feed$atom$Generator$textBuffer);
    }
    
    @ScriptPrivate
    public StringBuffer set$javafx$data$feed$atom$Generator$textBuffer(StringBuffer value) { 
        this.$javafx$data$feed$atom$Generator$textBuffer = value;
        VFLGS$0 |= 0x8;
        return this.$javafx$data$feed$atom$Generator$textBuffer;
    }
    
    @ScriptPrivate
    public StringBuffer get$javafx$data$feed$atom$Generator$textBuffer() { return $javafx$data$feed$atom$Generator$textBuffer; }
    
    @Override
    public boolean isInitialized$(final int varNum) {
        // The offset is turned into a bit index counted from uri; a negative index belongs to
        // Atom. With VCNT$ at 14, varNum 12 gives index 2, which tests bit 0x4 for text. The mask
        // keeps the shift within 0 to 31.
        int loc = varNum - (Generator.VCNT$ - 4);
        if (loc < 0) {
            return super.isInitialized$(varNum);
        }
        loc &= 0x1f;
        return (VFLGS$0 & (1 << loc)) != 0;
    }
    
    @Override
    @Protected
    public String toXML() {
        String uriXml = "";
        String versionXml = "";
        // A null uri or version leaves out the whole attribute; a non-null value is escaped.
        uriXml = Checks.isNull(this.get$uri()) ? "" : String.format(" %s='%s'", 
        this.map(Atom.get$URI()), 
        this.escape(this.get$uri()));
        versionXml = Checks.isNull(this.get$version()) ? "" : String.format(" %s='%s'", 
        this.map(Atom.get$VERSION()), 
        this.escape(this.get$version()));
        // The text goes between the tags escaped, so markup in it stays text.
        return String.format("<%s%s%s>%s</%s>", 
        this.map(Atom.get$GENERATOR()), 
        uriXml, 
        versionXml, 
        this.escape(this.get$text()), 
        this.map(Atom.get$GENERATOR()));
    }
    
    @Override
    @Protected
    public void fromXML(PullParser p) {
        // When p or its event is null, the event type is taken as 0. A start element resets the
        // buffer, so text from an earlier element is not carried over.
        if ((((p != null) ? p.get$event() : null) != null ? ((p != null) ? p.get$event() : null).get$type() : 0) == PullParser.get$START_ELEMENT()) {
            this.set$javafx$data$feed$atom$Generator$textBuffer(new StringBuffer());
            this.set$version((((p != null) ? p.get$event() : null) != null ? ((p != null) ? p.get$event() : null).getAttributeValue(Atom.get$VERSION()) : null));
            // The uri is read under the unqualified attribute name, while version uses VERSION.
            this.set$uri((((p != null) ? p.get$event() : null) != null ? ((p != null) ? p.get$event() : null).getAttributeValue(Atom.get$UNQUALIFIED_URI()) : null));
        } else if (
        (((p != null) ? p.get$event() : null) != null ? ((p != null) ? p.get$event() : null).get$type() : 0) == PullParser.get$TEXT() || 
        (((p != null) ? p.get$event() : null) != null ? ((p != null) ? p.get$event() : null).get$type() : 0) == PullParser.get$CDATA()) {
            StringBuffer textBuffer = this.get$javafx$data$feed$atom$Generator$textBuffer();
            // Text that arrives with no buffer, that is before a start element or after an end
            // element, is dropped.
            if (textBuffer != null) textBuffer.append((((p != null) ? p.get$event() : null) != null ? ((p != null) ? p.get$event() : null).get$text() : null));
        } else if ((((p != null) ? p.get$event() : null) != null ? ((p != null) ? p.get$event() : null).get$type() : 0) == PullParser.get$END_ELEMENT()) {
            // The whole buffered text goes through stripCDATA in one piece; if there is no buffer,
            // null is passed.
            this.set$text(this.stripCDATA(this.get$javafx$data$feed$atom$Generator$textBuffer() != null ? this.get$javafx$data$feed$atom$Generator$textBuffer().toString() : null));
            // Clearing the buffer makes later text events ignored until the next start element.
            this.set$javafx$data$feed$atom$Generator$textBuffer(null);
        }
    }
    
    @Override
    public int count$() { return VCNT$(); }
    
    @Override
    public void applyDefaults$(final int varNum) {
        // Offsets are taken relative to VCNT$: -4 is uri, -3 version, -2 text and -1 textBuffer.
        // Any other offset goes to Atom.
        switch (varNum - Generator.VCNT$) {
            case -4: 
                // Only a variable not yet set gets its default. With a location, that is the
                // location's default; without one, the setter stores the field's current value,
                // which also sets the bit.
                if ((VFLGS$0 & 0x1) == 0) {
                    if (this.loc$uri != null) {
                        this.loc$uri.setDefault();
                    } else {
                        this.set$uri(this.$uri);
                    }
                }
                break;
            case -3: 
                if ((VFLGS$0 & 0x2) == 0) {
                    if (this.loc$version != null) {
                        this.loc$version.setDefault();
                    } else {
                        this.set$version(this.$version);
                    }
                }
                break;
            case -2: 
                if ((VFLGS$0 & 0x4) == 0) {
                    if (this.loc$text != null) {
                        this.loc$text.setDefault();
                    } else {
                        this.set$text(this.$text);
                    }
                }
                break;
            case -1: 
                if ((VFLGS$0 & 0x8) == 0) {
                    this.set$javafx$data$feed$atom$Generator$textBuffer(this.$javafx$data$feed$atom$Generator$textBuffer);
                }
                break;
            default: 
                super.applyDefaults$(varNum);
                break;
        }
    }
    
    @Override
    public Location loc$(final int varNum) {
        // Uses the same offset mapping as applyDefaults$, and creates the location on demand.
        switch (varNum - Generator.VCNT$) {
            case -4: 
                return this.loc$uri();
            case -3: 
                return this.loc$version();
            case -2: 
                return this.loc$text();
            case -1: 
                return this.loc$javafx$data$feed$atom$Generator$textBuffer();
            default: 
                return super.loc$(varNum);
        }
    }
    
    public static int VCNT$ = -1;
    
    @Override
    public void initialize$() {
        // Triggers are added before defaults are applied, and complete$ runs last.
        this.addTriggers$();
        this.applyDefaults$();
        this.complete$();
    }
    
    public Generator() {
        // Passes false so that initialization runs here exactly once, after construction.
        this(false);
        initialize$();
    }
    
    public Generator(final boolean init) {
        // Hands the flag to Atom and does not call initialize$; a caller using this constructor
        // does that itself.
        super(init);
    }
}
