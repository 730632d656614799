/*
 * Models an Atom feed element: it holds the feed's child elements, writes them out as XML in
 * toXML, and fills them from pull-parser events in fromXML. Each single-valued child has a plain $
 * field plus an ObjectVariable that is created on first request; once that variable exists, the
 * getter and setter go through it instead of the field, and each setter sets a bit in VFLGS$0. The
 * four list children always live in SequenceVariables. VCNT$() places this class's thirteen slot
 * numbers after Atom's, and isInitialized$, applyDefaults$ and loc$ turn a slot number back into
 * the matching child. The no-argument constructor runs initialize$, which adds triggers, applies
 * defaults and completes, in that order.
 */
package javafx.data.feed.atom;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;

@Public
public class Feed extends Atom implements FXObject  {
    /**
     * Stays -1 until VCNT$() first runs; after that it holds Atom's slot count plus this class's
     * 13.
     */
    public static int VCNT$ = -1;
    /**
     * The values 0 to 12 are local indexes only; VCNT$() overwrites each with an absolute slot
     * number, counted back from the total.
     */
    public static int VOFF$authors = 0;
    public static int VOFF$contributors = 1;
    public static int VOFF$categories = 2;
    public static int VOFF$generator = 3;
    public static int VOFF$icon = 4;
    public static int VOFF$id = 5;
    public static int VOFF$links = 6;
    public static int VOFF$logo = 7;
    public static int VOFF$rights = 8;
    public static int VOFF$title = 9;
    public static int VOFF$subtitle = 10;
    public static int VOFF$updated = 11;
    public static int VOFF$impl_source = 12;
    // Bit n is set once local variable n has been assigned.
    int VFLGS$0 = 0;
    /**
     * List children are created with the object and never replaced, so loc$authors() and the other
     * list accessors always return the same instance.
     */
    @Public @SourceName("authors") public SequenceVariable<Person> loc$authors = SequenceVariable.make(TypeInfo.<Person>getTypeInfo());
    @Public @SourceName("contributors") public SequenceVariable<Person> loc$contributors = SequenceVariable.make(TypeInfo.<Person>getTypeInfo());
    @Public @SourceName("categories") public SequenceVariable<Category> loc$categories = SequenceVariable.make(TypeInfo.<Category>getTypeInfo());
    /**
     * A single-valued child lives in this field until loc$generator() creates the variable; from
     * then on the variable holds the value and the field is cleared. The same split applies to
     * every field pair below.
     */
    @Public @SourceName("generator") public Generator $generator = null;
    @Public @SourceName("generator") public ObjectVariable<Generator> loc$generator;
    @Public @SourceName("icon") public Id $icon = null;
    @Public @SourceName("icon") public ObjectVariable<Id> loc$icon;
    @Public @SourceName("id") public Id $id = null;
    @Public @SourceName("id") public ObjectVariable<Id> loc$id;
    @Public @SourceName("links") public SequenceVariable<Link> loc$links = SequenceVariable.make(TypeInfo.<Link>getTypeInfo());
    @Public @SourceName("logo") public Id $logo = null;
    @Public @SourceName("logo") public ObjectVariable<Id> loc$logo;
    @Public @SourceName("rights") public Content $rights = null;
    @Public @SourceName("rights") public ObjectVariable<Content> loc$rights;
    @Public @SourceName("title") public Content $title = null;
    @Public @SourceName("title") public ObjectVariable<Content> loc$title;
    @Public @SourceName("subtitle") public Content $subtitle = null;
    @Public @SourceName("subtitle") public ObjectVariable<Content> loc$subtitle;
    @Public @SourceName("updated") public Date $updated = null;
    @Public @SourceName("updated") public ObjectVariable<Date> loc$updated;
    /**
     * When true, toXML leaves out the enclosing feed tags, and fromXML also accepts events at
     * level 3.
     */
    @com.sun.javafx.runtime.annotation.Package @SourceName("impl_source") public boolean $impl_source = false;
    @com.sun.javafx.runtime.annotation.Package @SourceName("impl_source") public BooleanVariable loc$impl_source;

/**
 * Each child is rendered into its own string first and then joined in a fixed order: start tag,
 * id, updated, title, subtitle, generator, icon, logo, rights, authors, contributors, categories,
 * links, end tag. That is not the order in which the pieces are computed. A null single-valued
 * child renders as "", so its element is simply left out.
 */
@Override
@Protected public  String toXML() {
  String endXml = "";
  String startXml = "";
  String rightsXml = "";
  String subtitleXml = "";
  String titleXml = "";
  StringBuffer linksXml = null;
  StringBuffer categoriesXml = null;
  StringBuffer contributorsXml = null;
  StringBuffer authorsXml = null;
  String idXml = "";
  String generatorXml = "";
  String logoXml = "";
  String iconXml = "";
  String updatedXml = "";
  // updated goes through %s and so through its toString(); every other child here goes through
  // toXML().
  updatedXml = get$updated() == null ? ""
      : String.format("<%s>%s</%s>", map(Atom.get$UPDATED()), get$updated(), map(Atom.get$UPDATED()));
  iconXml = get$icon() == null ? ""
      : String.format("<%s>%s</%s>", map(Atom.get$ICON()), get$icon() != null ? get$icon().toXML() : "",
      map(Atom.get$ICON()));
  logoXml = get$logo() == null ? ""
      : String.format("<%s>%s</%s>", map(Atom.get$LOGO()), get$logo() != null ? get$logo().toXML() : "",
      map(Atom.get$LOGO()));
  // The generator gets no surrounding tag from this method; only its own toXML() output appears.
  generatorXml = get$generator() == null ? ""
      : String.format("%s", get$generator() != null ? get$generator().toXML() : "");
  idXml = get$id() == null ? ""
      : String.format("<%s>%s</%s>", map(Atom.get$ID()), get$id() != null ? get$id().toXML() : "",
      map(Atom.get$ID()));
  // Each author goes inside an element of its own; an empty sequence adds nothing.
  authorsXml = new StringBuffer();
  // A null sequence is counted as size 0, so nothing is appended for it.
  if ((loc$authors().getAsSequence() != null ? loc$authors().getAsSequence().size() : 0) > 0) {
    String openingTag = String.format("<%s>", map(Atom.get$AUTHOR()));
    String closingTag = String.format("</%s>", map(Atom.get$AUTHOR()));
    Sequence<? extends Person> authorSeq = loc$authors().getAsSequence();
    int authorLimit = Sequences.size(authorSeq);
    for (int authorIndex = 0; authorIndex < authorLimit; authorIndex++) {
      // A null item gives an empty element.
      Person author = authorSeq.get(authorIndex);
      String bodyXml = author != null ? author.toXML() : "";
      if (authorsXml != null) authorsXml.append(openingTag).append(bodyXml).append(closingTag);
    }
  }
  // Contributors follow the same pattern as authors: each item is wrapped in its own element, and
  // a null item gives an empty element.
  contributorsXml = new StringBuffer();
  if ((loc$contributors().getAsSequence() != null ? loc$contributors().getAsSequence().size() : 0) > 0) {
    String openingTag = String.format("<%s>", map(Atom.get$CONTRIBUTOR()));
    String closingTag = String.format("</%s>", map(Atom.get$CONTRIBUTOR()));
    Sequence<? extends Person> contributorSeq = loc$contributors().getAsSequence();
    int contributorLimit = Sequences.size(contributorSeq);
    for (int contributorIndex = 0; contributorIndex < contributorLimit; contributorIndex++) {
      Person contributor = contributorSeq.get(contributorIndex);
      String bodyXml = contributor != null ? contributor.toXML() : "";
      if (contributorsXml != null) contributorsXml.append(openingTag).append(bodyXml).append(closingTag);
    }
  }
  // Categories get no wrapper element; only each item's toXML() output is appended, and a null
  // item adds nothing.
  categoriesXml = new StringBuffer();
  if ((loc$categories().getAsSequence() != null ? loc$categories().getAsSequence().size() : 0) > 0) {
    Sequence<? extends Category> categorySeq = loc$categories().getAsSequence();
    int categoryLimit = Sequences.size(categorySeq);
    for (int categoryIndex = 0; categoryIndex < categoryLimit; categoryIndex++) {
      Category category = categorySeq.get(categoryIndex);
      String bodyXml = category != null ? category.toXML() : "";
      if (categoriesXml != null) categoriesXml.append(bodyXml);
    }
  }
  // Links have no size guard. An empty sequence gives a limit of 0, so the loop does not run.
  linksXml = new StringBuffer();
  Sequence<? extends Link> linkSeq = loc$links().getAsSequence();
  int linkLimit = Sequences.size(linkSeq);
  for (int linkIndex = 0; linkIndex < linkLimit; linkIndex++) {
    Link link = linkSeq.get(linkIndex);
    String bodyXml = link != null ? link.toXML() : "";
    if (linksXml != null) linksXml.append(bodyXml);
  }
  // Content.toXML() supplies the rest of the opening tag itself.
  titleXml = get$title() == null ? ""
      : String.format("<%s%s</%s>", map(Atom.get$TITLE()), get$title() != null ? get$title().toXML() : "",
      map(Atom.get$TITLE()));
  subtitleXml = get$subtitle() == null ? ""
      : String.format("<%s%s</%s>", map(Atom.get$SUBTITLE()),
      get$subtitle() != null ? get$subtitle().toXML() : "", map(Atom.get$SUBTITLE()));
  // Like title and subtitle, the opening tag is left open for the Content output to finish.
  rightsXml = get$rights() == null ? ""
      : String.format("<%s%s</%s>", map(Atom.get$RIGHTS()), get$rights() != null ? get$rights().toXML() : "",
      map(Atom.get$RIGHTS()));
  // With impl_source set, both feed tags become "", so the result is only the child elements.
  // Otherwise the opening tag carries the namespace attribute followed by whatever super.toXML()
  // returns.
  startXml = get$impl_source() ? ""
      : String.format("<%s xmlns='%s'%s>", map(Atom.get$FEED()), Atom.get$NAMESPACE(), super.toXML());
  endXml = get$impl_source() ? "" : String.format("</%s>", map(Atom.get$FEED()));
  // The fourteen %s slots match the fourteen arguments in order; the StringBuffers are rendered
  // through their toString().
  return String.format("%s%s%s%s%s%s%s%s%s%s%s%s%s%s", startXml, idXml, updatedXml, titleXml, subtitleXml,
      generatorXml, iconXml, logoXml, rightsXml, authorsXml, contributorsXml, categoriesXml, linksXml, endXml);
}

/**
 * Handles only the parser's current event. For a start element whose qname names a known child, it
 * creates that child through the factory and passes it the same parser to parse. List children are
 * inserted, so repeated elements add up; single-valued children replace whatever was set before. A
 * qname that matches nothing is ignored.
 */
@Override
@Protected public  void fromXML(PullParser parser) {
  // Events are handled only at level 1, or at level 3 when impl_source is set; all other levels
  // return with nothing changed. A null parser or event reads as level 0 and also returns.
  Event event = parser != null ? parser.get$event() : null;
  if ((event != null ? event.get$level() : 0) != 1) {
    if (!get$impl_source()) {
      return;
    }
    event = parser != null ? parser.get$event() : null;
    if ((event != null ? event.get$level() : 0) != 3) {
      return;
    }
  }
  event = parser != null ? parser.get$event() : null;
  // Only START_ELEMENT events do anything; every other event type falls through the whole method.
  if ((event != null ? event.get$type() : 0) == PullParser.get$START_ELEMENT()) {
    event = parser != null ? parser.get$event() : null;
    if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$AUTHOR())) {
      // If the factory is null, author is null, parsing is skipped, and insert is still called
      // with that null.
      Person author = get$factory() != null ? get$factory().newPerson(this) : null;
      if (author != null) {
        author.impl_parse(parser);
      }
      loc$authors().insert(author);
    } else {
      event = parser != null ? parser.get$event() : null;
      if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$CONTRIBUTOR())) {
        // A contributor is built by the same factory method as an author and goes into its own
        // sequence.
        Person contributor = get$factory() != null ? get$factory().newPerson(this) : null;
        if (contributor != null) {
          contributor.impl_parse(parser);
        }
        loc$contributors().insert(contributor);
      } else {
        event = parser != null ? parser.get$event() : null;
        if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$CATEGORY())) {
          Category category = get$factory() != null ? get$factory().newCategory(this) : null;
          if (category != null) {
            category.impl_parse(parser);
          }
          loc$categories().insert(category);
        } else {
          event = parser != null ? parser.get$event() : null;
          if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$GENERATOR())) {
            // The new generator is stored first and then parsed through get$generator(), so
            // parsing works on the stored instance. Any earlier generator is replaced.
            set$generator(get$factory() != null ? get$factory().newGenerator(this) : null);
            if (get$generator() != null) {
              get$generator().impl_parse(parser);
            }
          } else {
            event = parser != null ? parser.get$event() : null;
            if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$ICON())) {
              // icon, id and logo are all created by newId; only the qname decides which field
              // receives the result.
              set$icon(get$factory() != null ? get$factory().newId(this) : null);
              if (get$icon() != null) {
                get$icon().impl_parse(parser);
              }
            } else {
              event = parser != null ? parser.get$event() : null;
              if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$ID())) {
                set$id(get$factory() != null ? get$factory().newId(this) : null);
                if (get$id() != null) {
                  get$id().impl_parse(parser);
                }
              } else {
                event = parser != null ? parser.get$event() : null;
                if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$LOGO())) {
                  set$logo(get$factory() != null ? get$factory().newId(this) : null);
                  if (get$logo() != null) {
                    get$logo().impl_parse(parser);
                  }
                } else {
                  event = parser != null ? parser.get$event() : null;
                  if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$LINK())) {
                    // Each link element is inserted, so a feed with several links keeps them all,
                    // in document order.
                    Link link = get$factory() != null ? get$factory().newLink(this) : null;
                    if (link != null) {
                      link.impl_parse(parser);
                    }
                    loc$links().insert(link);
                  } else {
                    event = parser != null ? parser.get$event() : null;
                    if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$UPDATED())) {
                      // updated is the only child built by newDate.
                      set$updated(get$factory() != null ? get$factory().newDate(this) : null);
                      if (get$updated() != null) {
                        get$updated().impl_parse(parser);
                      }
                    } else {
                      event = parser != null ? parser.get$event() : null;
                      if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$TITLE())) {
                        // title, subtitle and rights are all created by newContent.
                        set$title(get$factory() != null ? get$factory().newContent(this) : null);
                        if (get$title() != null) {
                          get$title().impl_parse(parser);
                        }
                      } else {
                        event = parser != null ? parser.get$event() : null;
                        if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$SUBTITLE())) {
                          set$subtitle(get$factory() != null ? get$factory().newContent(this) : null);
                          if (get$subtitle() != null) {
                            get$subtitle().impl_parse(parser);
                          }
                        } else {
                          event = parser != null ? parser.get$event() : null;
                          if (Checks.equals(event != null ? event.get$qname() : null, Atom.get$RIGHTS())) {
                            set$rights(get$factory() != null ? get$factory().newContent(this) : null);
                            if (get$rights() != null) {
                              get$rights().impl_parse(parser);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}

/**
 * Computes the offsets once, the first time it is called. For example, if Atom.VCNT$() returns 10,
 * VCNT$ becomes 23, authors gets slot 10, updated gets 21 and impl_source gets 22. Later calls
 * return the cached total.
 */
public static  int VCNT$() {
  if (VCNT$ == -1) {
    VCNT$ = Atom.VCNT$() + 13;
    VOFF$authors = VCNT$ - 13;
    VOFF$contributors = VCNT$ - 12;
    VOFF$categories = VCNT$ - 11;
    VOFF$generator = VCNT$ - 10;
    VOFF$icon = VCNT$ - 9;
    VOFF$id = VCNT$ - 8;
    VOFF$links = VCNT$ - 7;
    VOFF$logo = VCNT$ - 6;
    VOFF$rights = VCNT$ - 5;
    VOFF$title = VCNT$ - 4;
    VOFF$subtitle = VCNT$ - 3;
    VOFF$updated = VCNT$ - 2;
    VOFF$impl_source = VCNT$ - 1;
  }
  return VCNT$;
}

@Override
public  int count$() {
  return VCNT$();
}

/**
 * Returns the sequence created with the object; there is no lazy creation for list children.
 */
@Public public SequenceVariable<Person> loc$authors() {
  return loc$authors;
}

@Public public SequenceVariable<Person> loc$contributors() {
  return loc$contributors;
}

@Public public SequenceVariable<Category> loc$categories() {
  return loc$categories;
}

/**
 * Reads from the variable once one has been created, because loc$generator() clears the field at
 * that point.
 */
@Public public Generator get$generator() {
  if (loc$generator != null) {
    return loc$generator.get();
  }
  return $generator;
}

/**
 * Bit 8 is local index 3, the generator's offset. When the variable exists, the returned value is
 * whatever its set call returns.
 */
@Public public Generator set$generator(Generator value) {
  if (loc$generator != null) {
    value = loc$generator.set(value);
    VFLGS$0 |= 8;
    return value;
  }
  $generator = value;
  VFLGS$0 |= 8;
  return $generator;
}

/**
 * The new variable starts from the field's value only if the field was assigned; otherwise it
 * starts unset. The field is then nulled, since the variable now holds the value.
 */
@Public public ObjectVariable<Generator> loc$generator() {
  if (loc$generator != null) {
    return loc$generator;
  }
  loc$generator = (VFLGS$0 & 8) != 0 ? ObjectVariable.make($generator) : ObjectVariable.<Generator>make();
  $generator = null;
  return loc$generator;
}

@Public public Id get$icon() {
  if (loc$icon != null) {
    return loc$icon.get();
  }
  return $icon;
}

/**
 * Bit 0x10 is local index 4, matching VOFF$icon before it is rebased.
 */
@Public public Id set$icon(Id value) {
  if (loc$icon != null) {
    value = loc$icon.set(value);
    VFLGS$0 |= 0x10;
    return value;
  }
  $icon = value;
  VFLGS$0 |= 0x10;
  return $icon;
}

@Public public ObjectVariable<Id> loc$icon() {
  if (loc$icon != null) {
    return loc$icon;
  }
  loc$icon = (VFLGS$0 & 0x10) != 0 ? ObjectVariable.make($icon) : ObjectVariable.<Id>make();
  $icon = null;
  return loc$icon;
}

@Public public Id get$id() {
  if (loc$id != null) {
    return loc$id.get();
  }
  return $id;
}

/**
 * Bit 0x20 is local index 5; id follows the same field-or-variable pattern as generator.
 */
@Public public Id set$id(Id value) {
  if (loc$id != null) {
    value = loc$id.set(value);
    VFLGS$0 |= 0x20;
    return value;
  }
  $id = value;
  VFLGS$0 |= 0x20;
  return $id;
}

@Public public ObjectVariable<Id> loc$id() {
  if (loc$id != null) {
    return loc$id;
  }
  loc$id = (VFLGS$0 & 0x20) != 0 ? ObjectVariable.make($id) : ObjectVariable.<Id>make();
  $id = null;
  return loc$id;
}

@Public public SequenceVariable<Link> loc$links() {
  return loc$links;
}

/**
 * Logo uses bit 0x80, local index 7. Bit 0x40 would belong to links, which never sets a flag in
 * the code shown.
 */
@Public public Id get$logo() {
  if (loc$logo != null) {
    return loc$logo.get();
  }
  return $logo;
}

@Public public Id set$logo(Id value) {
  if (loc$logo != null) {
    value = loc$logo.set(value);
    VFLGS$0 |= 0x80;
    return value;
  }
  $logo = value;
  VFLGS$0 |= 0x80;
  return $logo;
}

@Public public ObjectVariable<Id> loc$logo() {
  if (loc$logo != null) {
    return loc$logo;
  }
  loc$logo = (VFLGS$0 & 0x80) != 0 ? ObjectVariable.make($logo) : ObjectVariable.<Id>make();
  $logo = null;
  return loc$logo;
}

@Public public Content get$rights() {
  if (loc$rights != null) {
    return loc$rights.get();
  }
  return $rights;
}

/**
 * Bits 0x100, 0x200, 0x400 and 0x800 mark rights, title, subtitle and updated, which are local
 * indexes 8 to 11.
 */
@Public public Content set$rights(Content value) {
  if (loc$rights != null) {
    value = loc$rights.set(value);
    VFLGS$0 |= 0x100;
    return value;
  }
  $rights = value;
  VFLGS$0 |= 0x100;
  return $rights;
}

@Public public ObjectVariable<Content> loc$rights() {
  if (loc$rights != null) {
    return loc$rights;
  }
  loc$rights = (VFLGS$0 & 0x100) != 0 ? ObjectVariable.make($rights) : ObjectVariable.<Content>make();
  $rights = null;
  return loc$rights;
}

@Public public Content get$title() {
  if (loc$title != null) {
    return loc$title.get();
  }
  return $title;
}

@Public public Content set$title(Content value) {
  if (loc$title != null) {
    value = loc$title.set(value);
    VFLGS$0 |= 0x200;
    return value;
  }
  $title = value;
  VFLGS$0 |= 0x200;
  return $title;
}

@Public public ObjectVariable<Content> loc$title() {
  if (loc$title != null) {
    return loc$title;
  }
  loc$title = (VFLGS$0 & 0x200) != 0 ? ObjectVariable.make($title) : ObjectVariable.<Content>make();
  $title = null;
  return loc$title;
}

@Public public Content get$subtitle() {
  if (loc$subtitle != null) {
    return loc$subtitle.get();
  }
  return $subtitle;
}

@Public public Content set$subtitle(Content value) {
  if (loc$subtitle != null) {
    value = loc$subtitle.set(value);
    VFLGS$0 |= 0x400;
    return value;
  }
  $subtitle = value;
  VFLGS$0 |= 0x400;
  return $subtitle;
}

@Public public ObjectVariable<Content> loc$subtitle() {
  if (loc$subtitle != null) {
    return loc$subtitle;
  }
  loc$subtitle = (VFLGS$0 & 0x400) != 0 ? ObjectVariable.make($subtitle) : ObjectVariable.<Content>make();
  $subtitle = null;
  return loc$subtitle;
}

@Public public Date get$updated() {
  if (loc$updated != null) {
    return loc$updated.get();
  }
  return $updated;
}

@Public public Date set$updated(Date value) {
  if (loc$updated != null) {
    value = loc$updated.set(value);
    VFLGS$0 |= 0x800;
    return value;
  }
  $updated = value;
  VFLGS$0 |= 0x800;
  return $updated;
}

@Public public ObjectVariable<Date> loc$updated() {
  if (loc$updated != null) {
    return loc$updated;
  }
  loc$updated = (VFLGS$0 & 0x800) != 0 ? ObjectVariable.make($updated) : ObjectVariable.<Date>make();
  $updated = null;
  return loc$updated;
}

/**
 * Reads the variable through getAsBoolean to get the primitive value.
 */
@com.sun.javafx.runtime.annotation.Package public boolean get$impl_source() {
  if (loc$impl_source != null) {
    return loc$impl_source.getAsBoolean();
  }
  return $impl_source;
}

@com.sun.javafx.runtime.annotation.Package public boolean set$impl_source(boolean value) {
  if (loc$impl_source != null) {
    value = loc$impl_source.setAsBoolean(value);
    VFLGS$0 |= 0x1000;
    return value;
  }
  $impl_source = value;
  VFLGS$0 |= 0x1000;
  return $impl_source;
}

/**
 * Unlike the object-valued children, the field is not reset after the variable is created.
 */
@com.sun.javafx.runtime.annotation.Package public BooleanVariable loc$impl_source() {
  if (loc$impl_source != null) {
    return loc$impl_source;
  }
  loc$impl_source = (VFLGS$0 & 0x1000) != 0 ? BooleanVariable.make($impl_source) : BooleanVariable.make();
  return loc$impl_source;
}

@Override
public  boolean isInitialized$(int varNum) {
  int varLocalNum = varNum - (VCNT$ - 13);
  if (varLocalNum < 0) {
    return super.isInitialized$(varNum);
  }
  // Masking with 31 keeps the shift inside an int; local indexes 0 to 12 pass through unchanged.
  int varBit = varLocalNum & 31;
  return (VFLGS$0 & 1 << varBit) != 0;
}

@Override
public  void applyDefaults$(int varNum) {
  switch (varNum - VCNT$) {
    case (-13):
    return;
    case (-12):
    return;
    case (-11):
    return;
    case (-10):
    if ((VFLGS$0 & 8) == 0) {
      if (loc$generator != null) {
        loc$generator.setDefault();
      }
      else {
        // Passing the field to its own setter leaves the value unchanged but sets the flag bit, so
        // isInitialized$ reports true afterwards.
        set$generator($generator);
      }
    }
    return;
    case (-9):
    if ((VFLGS$0 & 0x10) == 0) {
      if (loc$icon != null) {
        loc$icon.setDefault();
      }
      else {
        set$icon($icon);
      }
    }
    return;
    case (-8):
    if ((VFLGS$0 & 0x20) == 0) {
      if (loc$id != null) {
        loc$id.setDefault();
      }
      else {
        set$id($id);
      }
    }
    return;
    case (-7):
    return;
    case (-6):
    if ((VFLGS$0 & 0x80) == 0) {
      if (loc$logo != null) {
        loc$logo.setDefault();
      }
      else {
        set$logo($logo);
      }
    }
    return;
    case (-5):
    if ((VFLGS$0 & 0x100) == 0) {
      if (loc$rights != null) {
        loc$rights.setDefault();
      }
      else {
        set$rights($rights);
      }
    }
    return;
    case (-4):
    if ((VFLGS$0 & 0x200) == 0) {
      if (loc$title != null) {
        loc$title.setDefault();
      }
      else {
        set$title($title);
      }
    }
    return;
    case (-3):
    if ((VFLGS$0 & 0x400) == 0) {
      if (loc$subtitle != null) {
        loc$subtitle.setDefault();
      }
      else {
        set$subtitle($subtitle);
      }
    }
    return;
    case (-2):
    if ((VFLGS$0 & 0x800) == 0) {
      if (loc$updated != null) {
        loc$updated.setDefault();
      }
      else {
        set$updated($updated);
      }
    }
    return;
    case (-1):
    if ((VFLGS$0 & 0x1000) == 0) {
      // impl_source defaults to false through its setter, which also sets bit 0x1000.
      set$impl_source(false);
    }
    return;
    default:
    super.applyDefaults$(varNum);
    return;
  }
}

@Override
public  Location loc$(int varNum) {
  switch (varNum - VCNT$) {
    case (-13):
    return loc$authors();
    case (-12):
    return loc$contributors();
    case (-11):
    return loc$categories();
    case (-10):
    return loc$generator();
    case (-9):
    return loc$icon();
    case (-8):
    return loc$id();
    case (-7):
    return loc$links();
    case (-6):
    return loc$logo();
    case (-5):
    return loc$rights();
    case (-4):
    return loc$title();
    case (-3):
    return loc$subtitle();
    case (-2):
    return loc$updated();
    case (-1):
    return loc$impl_source();
    default:
    return super.loc$(varNum);
  }
}

@Override
public  void initialize$() {
  addTriggers$();
  applyDefaults$();
  complete$();
}

/**
 * Builds through the dummy constructor, then initializes.
 */
public Feed() {
  this(false);
  initialize$();
}

/**
 * Only passes the flag to the parent; this constructor does not call initialize$.
 */
public Feed(boolean dummy) {
  super(dummy);
}
}
