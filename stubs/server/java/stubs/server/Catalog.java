package stubs.server;

// Stand-in for the content of the remote sites the app scrapes: the titles, sections, genres and
// config values of stubs/server/catalog.txt (format at the top of that file), and the choice of
// titles a listing, search or filter URL shows.

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Catalog {

  static final class Title {
    String slug, kind, name, ar, year, quality, country, rate, minutes, story;
    List<String> genres, tags;
    int seasons, episodes;

    boolean series() {
      return "series".equals(kind);
    }
  }

  /** A section (tag) or a genre: key, numeric id, Arabic name and the URL words that select it. */
  static final class Term {
    String key, id, name;
    List<String> words;
  }

  /** One listing page: its titles, page number and page count. */
  static final class Listing {
    List<Title> items = new ArrayList<>();
    int page, pages;
  }

  final Map<Integer, String[]> sites = new TreeMap<>(); // number -> {config class, host}
  final Map<String, String> config = new LinkedHashMap<>(), settings = new LinkedHashMap<>();
  final Map<String, List<String>> kindWords = new LinkedHashMap<>();
  final List<Term> tags = new ArrayList<>(), genres = new ArrayList<>();
  final List<String> years = new ArrayList<>(), qualities = new ArrayList<>();
  final List<String[]> slider = new ArrayList<>(); // {site, slug}
  final List<Title> titles = new ArrayList<>();

  static Catalog load(Path file) throws IOException {
    Catalog c = new Catalog();
    for (String raw : Files.readAllLines(file, StandardCharsets.UTF_8)) {
      String line = raw.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      String[] w = line.split("\\s+");
      List<String> rest = Arrays.asList(w).subList(1, w.length);
      String value = w.length > 2 ? line.substring(line.indexOf(w[2], w[0].length() + w[1].length() + 1)) : "";
      switch (w[0]) {
        case "host": break; // read by make-certs.sh
        case "site": c.sites.put(Integer.parseInt(w[1]), new String[] {w[2], w[3]}); break;
        case "config": c.config.put(w[1], value); break;
        case "settings": c.settings.put(w[1], value); break;
        case "kind": c.kindWords.put(w[1], rest.subList(1, rest.size())); break;
        case "tag": c.tags.add(term(w)); break;
        case "genre": c.genres.add(term(w)); break;
        case "years": c.years.addAll(rest); break;
        case "qualities": c.qualities.addAll(rest); break;
        case "slider": c.slider.add(new String[] {w[1], w[2]}); break;
        case "title": c.titles.add(parseTitle(line.substring(5))); break;
        default: throw new IOException("catalog: unknown record: " + line);
      }
    }
    return c;
  }

  private static Term term(String[] w) {
    Term t = new Term();
    t.key = w[1];
    t.id = w[2];
    t.name = w[3];
    t.words = Arrays.asList(w).subList(4, w.length);
    return t;
  }

  private static Title parseTitle(String fields) {
    Map<String, String> f = new HashMap<>();
    for (String part : fields.split(" \\| ")) f.put(part.substring(0, part.indexOf('=')).trim(), part.substring(part.indexOf('=') + 1).trim());
    Title t = new Title();
    t.slug = f.get("slug");
    t.kind = f.get("kind");
    t.name = f.get("name");
    t.ar = f.get("ar");
    t.year = f.get("year");
    t.quality = f.get("quality");
    t.country = f.get("country");
    t.rate = f.get("rate");
    t.minutes = f.get("minutes");
    t.story = f.get("story");
    t.genres = Arrays.asList(f.getOrDefault("genres", "").split(","));
    t.tags = Arrays.asList(f.getOrDefault("tags", "").split(","));
    t.seasons = Integer.parseInt(f.getOrDefault("seasons", "0"));
    t.episodes = Integer.parseInt(f.getOrDefault("episodes", "0"));
    return t;
  }

  int siteOf(String host) {
    for (Map.Entry<Integer, String[]> e : sites.entrySet()) if (e.getValue()[1].equals(host)) return e.getKey();
    return 0;
  }

  Title title(String slug) {
    for (Title t : titles) if (t.slug.equals(slug)) return t;
    return null;
  }

  private static Term find(List<Term> terms, String keyOrId) {
    for (Term g : terms) if (g.key.equalsIgnoreCase(keyOrId) || g.id.equals(keyOrId)) return g;
    return null;
  }

  Term genre(String keyOrId) {
    return find(genres, keyOrId);
  }

  /**
   * The titles a listing URL asks for. text = decoded path (without any search text), search =
   * search text or null, params = decoded query pairs. The kind comes from kind words in the
   * path. Search: titles whose names contain the text (of the genre the path names, if any). Otherwise titles matching every filter
   * parameter (category, genre, release-year, year, quality) and year or quality path segment,
   * narrowed by the sections and genres the path or a "section" parameter names: all of them,
   * else any of them, else none, so a category page is never empty.
   */
  List<Title> select(String text, String search, List<String[]> params) {
    String lower = text.toLowerCase(Locale.ROOT);
    String kind = null;
    for (Map.Entry<String, List<String>> k : kindWords.entrySet()) if (containsAny(lower, k.getValue())) kind = kind == null ? k.getKey() : "";
    List<Title> base = new ArrayList<>();
    for (Title t : titles) if (kind == null || kind.isEmpty() || t.kind.equals(kind)) base.add(t);
    if (search != null) {
      String q = search.trim().toLowerCase(Locale.ROOT);
      base.removeIf(t -> !t.name.toLowerCase(Locale.ROOT).contains(q) && !t.ar.contains(q) && !t.slug.contains(q.replace(' ', '-')));
      // a search within a genre list (site 1: /search/<text>/list/anime/) keeps that genre's titles
      for (Term g : genres) if (containsAny(lower, g.words)) base.removeIf(t -> !t.genres.contains(g.key));
      return base;
    }
    List<Term> wantGenres = new ArrayList<>(), wantTags = new ArrayList<>(), pathGenres = new ArrayList<>(), pathTags = new ArrayList<>();
    List<String> wantYears = new ArrayList<>(), wantQualities = new ArrayList<>(), wantKinds = new ArrayList<>();
    for (String[] p : params) {
      String v = p[1];
      if (v.isEmpty()) continue;
      switch (p[0]) {
        case "section": if (find(tags, v) != null) pathTags.add(find(tags, v)); break;
        case "category":
        case "genre":
          if (genre(v) != null) wantGenres.add(genre(v));
          else if (find(tags, v) != null) wantTags.add(find(tags, v));
          else wantKinds.add(v);
          break;
        case "release-year":
        case "year":
        case "quality": (years.contains(v) ? wantYears : wantQualities).add(v); break;
        default: break;
      }
    }
    for (String y : years) if (lower.contains("/" + y + "/")) wantYears.add(y);
    for (String q : qualities) if (lower.contains("/" + q.toLowerCase(Locale.ROOT) + "/")) wantQualities.add(q);
    base.removeIf(t -> !allOf(t, wantGenres, wantTags) || !(wantYears.isEmpty() || wantYears.contains(t.year))
        || !(wantQualities.isEmpty() || wantQualities.contains(t.quality)) || !(wantKinds.isEmpty() || wantKinds.contains(t.kind)));
    for (Term g : genres) if (containsAny(lower, g.words)) pathGenres.add(g);
    for (Term g : tags) if (containsAny(lower, g.words)) pathTags.add(g);
    List<Title> all = new ArrayList<>(), any = new ArrayList<>();
    for (Title t : base) {
      if (allOf(t, pathGenres, pathTags)) all.add(t);
      if (!Collections.disjoint(t.genres, keys(pathGenres)) || !Collections.disjoint(t.tags, keys(pathTags))) any.add(t);
    }
    return !all.isEmpty() ? all : !any.isEmpty() ? any : base;
  }

  /** Splits the titles into two pages (one when there are fewer than two titles). */
  static Listing page(List<Title> all, int page) {
    Listing l = new Listing();
    int size = Math.max(1, (all.size() + 1) / 2);
    l.pages = Math.max(1, (all.size() + size - 1) / size);
    l.page = Math.max(1, page);
    for (int i = (l.page - 1) * size; i < Math.min(all.size(), l.page * size); i++) l.items.add(all.get(i));
    return l;
  }

  private static boolean containsAny(String text, List<String> words) {
    for (String w : words) if (text.contains(w.toLowerCase(Locale.ROOT))) return true;
    return false;
  }

  private static List<String> keys(List<Term> terms) {
    List<String> out = new ArrayList<>();
    for (Term t : terms) out.add(t.key);
    return out;
  }

  private static boolean allOf(Title t, List<Term> genres, List<Term> tags) {
    return t.genres.containsAll(keys(genres)) && t.tags.containsAll(keys(tags));
  }
}
