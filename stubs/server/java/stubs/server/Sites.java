/*
 * Builds every site's pages from the one catalog loaded into StandInServer rather than from live
 * content, so a listing never has more than two pages and each player, watch and download link
 * leads to a /video/ path built through the request's url method.
 */
package stubs.server;

// Stand-in for the pages of the nine video sites the app scrapes (numbers as in SiteRouter and the
// "web" extra). Every page is built from the catalog in the HTML shape that site's scraper reads:
// listings (home, categories, search, filters; two pages each), category menus, filter options,
// detail pages, seasons, episodes, watch-server pages and download-link chains.
//
// URL scheme on every site host: /movie/<slug>/ (site 1: /watch/<slug>/), /series/<slug>/,
// seasons /season/<slug>/<n>/ (sites 1, 3, 5: /series/<slug>/<n>/), episodes /episode/<slug>/<n>/<m>/
// (site 1: /watch/<slug>/<n>/<m>/), players /embed/..., videos /video/<name>.mp4, posters
// /img/<slug>.jpg (PNG). Any other path is a listing: kind, section and genre come from words in the
// path (catalog "kind", "tag", "genre" lines), filters from the query, search from ?s= ?q= ?find=
// or /search/<text>, the page from /page/<n>/ or ?page_number=<n>.

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.Catalog.Listing;
import stubs.server.Catalog.Term;
import stubs.server.Catalog.Title;
import stubs.server.StandInServer.Req;

final class Sites {

  private static final Set<String> ITEM_WORDS = Set.of("watch", "movie", "series", "season", "episode", "play", "link", "download", "linkbox");
  private static final Pattern PAGE = Pattern.compile("/page/(\\d+)");

  /** Listing card per site: {u} url, {n} name, {i} image, {e} episodes, {q} quality, {r} rate, {d} date, {x} extra. */
  private static final String[] CARD = {"",
    "<div class=GridItem><a href='{u}' title='{n}'><span class=BG--GridItem data-lazy-style='--image:url({i});'></span><strong>{n}</strong>"
      + "<div class=Episode--number><span>{d}</span></div></a>{x}</div>",
    "<div class=MovieBlock><a href='{u}'><div class=Half1 style='background-image:url({i});'></div><div class=BoxTitle>{n}</div>"
      + "<div class=Number><span>{e}</span></div></a></div>",
    "<div class=BlockItem><a href='{u}'><img data-src='{i}'><div class=BlockTitle>{n}</div><div class=EPSNumber><em>{e}</em></div>"
      + "<div class=Ribbon>{q}</div></a></div>",
    "<div class=media-block><a class=fullClick href='{u}'></a><div class=image data-src='{i}'></div><div class=hvr><h3>{n}</h3></div>"
      + "<div class=episode-number><em>{e}</em></div><span class=quality>{q}</span></div>",
    "<div class='{x}'><a class=box href='{u}'><img class='img-fluid w-100 lazy' data-src='{i}'></a><span class=episode-number><em>{e}</em></span>"
      + "<span class='badge badge-pill badge-light ml-1'>{r}</span><span class='badge badge-pill badge-light ml-1'>{q}</span>"
      + "<h3 class='entry-title font-size-14 m-0'><a class=text-white href='{u}'>{n}</a></h3></div>",
    "<div class='col-xl-2 col-lg-2'><div class=postDiv><a href='{u}'><div class=imgdiv-class><img data-src='{i}' alt='{n}'></div>"
      + "<div class=postInner><div class=h1>{n}</div><div class=epNumb><span>الحلقة</span><strong>{e}</strong></div></div></a><span class=cat>{q}</span></div></div>",
    "<div class=Block--Item><a href='{u}' title='{n}'><img data-src='{i}'><h3 class=title>{n}</h3><span class=episodeNum><em>{e}</em></span>"
      + "<span class=quality>{q}</span></a></div>",
    "<div class=MovieBlock><a href='{u}'><img data-src='{i}'><div class=BlockName><h4>{n}</h4></div><div class=number>{e}</div>"
      + "<div class=category>{q}</div></a></div>",
    "<li class=movieItem><a href='{u}' title='{n}'><img src='{i}'><span class=BottomTitle>{n}</span><span class=number_episode><em>{e}</em></span>"
      + "<span class=label>{q}</span></a></li>"};
  private static final String[] GRID = {"", "div class='Grid--MycimaPosts Grid--WecimaPosts'", "div class=Blocks", "div class=Blocks",
    "div class=media-list", "div class=row", "div class=form-row", "div class=Posts--List", "div class=Blocks", "ul class=posts-list"};

  private Sites() {
  }

  private static Catalog cat() {
    return StandInServer.catalog;
  }

  static String esc(String s) {
    return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
  }

  static String wrap(String title, String body) {
    return "<!DOCTYPE html><html><head><meta charset=utf-8><title>" + esc(title) + "</title></head><body>\n" + body + "\n</body></html>\n";
  }

  /** Replaces {k} by v for each pair k, v. */
  private static String fill(String tpl, String... kv) {
    for (int i = 0; i < kv.length; i += 2) tpl = tpl.replace("{" + kv[i] + "}", kv[i + 1]);
    return tpl;
  }

  private static String loop(int from, int to, IntFunction<String> f) {
    StringBuilder b = new StringBuilder();
    for (int k = from; k <= to; k++) b.append(f.apply(k));
    return b.toString();
  }

  private static String a(String href, String text) {
    return "<a href='" + esc(href) + "'>" + esc(text) + "</a>";
  }

  private static String li(String inner) {
    return "<li>" + inner + "</li>";
  }

  static String itemPath(int site, Title t) {
    return (t.series() ? "/series/" : site == 1 ? "/watch/" : "/movie/") + t.slug + "/";
  }

  private static String seasonPath(int site, Title t, int n) {
    return (site == 1 || site == 3 || site == 5 ? "/series/" : "/season/") + t.slug + "/" + n + "/";
  }

  private static String episodePath(int site, Title t, int n, int m) {
    return (site == 1 ? "/watch/" : "/episode/") + t.slug + "/" + n + "/" + m + "/";
  }

  private static String embed(Req r, Title t, int n, int m, int k) {
    return r.url("/embed/" + t.slug + "/" + n + "/" + m + "/" + k + "/");
  }

  private static String mp4(Req r, Title t, int n, int m, String q) {
    return r.url("/video/" + t.slug + "-" + n + "-" + m + "-" + q + ".mp4");
  }

  private static List<String> qualities(Title t) {
    return new ArrayList<>(new LinkedHashSet<>(List.of(t.quality, "720p", "480p")));
  }

  private static String ep(int m) {
    return "الحلقة " + m;
  }

  private static String season(int n) {
    return "الموسم " + n;
  }

  /** The page for one request on a site host. */
  static String page(Req r) {
    String[] segs = Arrays.stream(r.path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    if (segs.length > 0 && segs[0].equals("embed")) {
      String video = r.url("/video/" + String.join("-", Arrays.copyOfRange(segs, 1, segs.length)) + ".mp4");
      return wrap("player", "<video controls src='" + video + "'><source src='" + video + "' type='video/mp4'></video>");
    }
    if (r.path.endsWith("server.php")) return wrap("server", "<iframe src='" + r.url("/embed/" + esc(r.param("id")) + "/") + "'></iframe>");
    Title t = segs.length >= 2 && ITEM_WORDS.contains(segs[0]) ? cat().title(segs[1]) : null;
    if (t == null) return listing(r, segs);
    int[] nm = {0, 0};
    int k = 0;
    String tail = "";
    for (int i = 2; i < segs.length; i++) {
      if (segs[i].matches("\\d+") && k < 2) nm[k++] = Integer.parseInt(segs[i]);
      else tail = segs[i];
    }
    int n = t.series() ? Math.max(1, nm[0]) : 0, m = t.series() ? Math.max(1, nm[1]) : 0;
    return wrap(t.name, item(r, segs[0], t, n, m, tail));
  }

  // ---------------------------------------------------------------- listings

  private static String listing(Req r, String[] segs) {
    String search = r.param("s") != null ? r.param("s") : r.param("q") != null ? r.param("q") : r.param("find");
    String text = r.path;
    int si = Arrays.asList(segs).indexOf("search");
    if (search == null && si >= 0 && si + 1 < segs.length && !segs[si + 1].equals("page")) {
      search = segs[si + 1];
      text = r.path.replaceFirst("/search/[^/]*", "/search/");
    }
    Matcher pm = PAGE.matcher(r.path);
    String pn = pm.find() ? pm.group(1) : r.param("page_number") != null ? r.param("page_number") : r.param("page");
    Listing l = Catalog.page(cat().select(text, search, r.params), pn == null ? 1 : Integer.parseInt("0" + pn.replaceAll("\\D.*", "")));
    String head = "<h2>" + esc(search == null ? "الاحدث" : "نتائج البحث: " + search) + "</h2>";
    return wrap("listing", chrome(r) + head + cards(r, l.items, false) + pagination(r, l));
  }

  /** The listing URL of page k: the request path without its page part, plus /page/k/. */
  private static String pageUrl(Req r, int k) {
    String p = r.rawPath.replaceAll("/page/\\d+/?", "/").replaceAll("/{2,}", "/");
    p += (p.endsWith("/") ? "" : "/") + (k > 1 ? "page/" + k + "/" : "");
    String q = r.rawQuery == null ? "" : r.rawQuery.replaceAll("(^|&)(page_number|page)=[^&]*", "").replaceFirst("^&", "");
    return q.isEmpty() ? p : p + "?" + q;
  }

  private static String pagination(Req r, Listing l) {
    boolean more = l.page < l.pages;
    // Sites 7 and 8: the app puts the base URL in front of the next-page href itself.
    String next = r.site == 7 || r.site == 8 ? pageUrl(r, l.page + 1) : r.url(pageUrl(r, l.page + 1));
    IntFunction<String> num = k -> li(a(r.url(pageUrl(r, k)), "" + k));
    switch (r.site) {
      case 3: // last li = next
        return "<ul class=pagination>" + loop(1, l.pages, num) + li(more ? a(next, "التالي") : "<span>التالي</span>") + "</ul>";
      case 4: // the li after li.active
        return "<ul class=pagination>" + loop(1, l.pages, k -> k == l.page ? "<li class=active>" + a(r.url(pageUrl(r, k)), "" + k) + "</li>" : num.apply(k)) + "</ul>";
      case 5: // last .page-item.mx-1 = next
        return "<ul class='pagination justify-content-center'>" + loop(1, l.pages + 1, k -> "<li class='page-item mx-1'>"
            + (k <= l.pages ? a(r.url(pageUrl(r, k)), "" + k) : more ? a(next, "»") : "<span>»</span>") + "</li>") + "</ul>";
      case 6: // second-to-last li = next, last li = last page
        return "<div class=pagination><ul>" + loop(1, l.pages, num) + li(more ? a(next, "›") : "<span>›</span>")
            + li(a(r.url(pageUrl(r, l.pages)), "»")) + "</ul></div>";
      default: // a.next.page-numbers
        return "<div class=pagination><ul class=page-numbers>" + loop(1, l.pages, k -> li("<a class=page-numbers href='" + esc(r.url(pageUrl(r, k))) + "'>" + k + "</a>"))
            + (more ? li("<a class='next page-numbers' href='" + esc(next) + "'>التالي</a>") : "") + "</ul></div>";
    }
  }

  /** The listing cards of a site; grid = the detail-page grid variant of site 5. */
  private static String cards(Req r, List<Title> items, boolean grid) {
    StringBuilder b = new StringBuilder("<" + GRID[r.site] + ">");
    for (Title t : items) {
      String x = r.site == 5 ? (grid ? "col-6 col-lg-2 col-md-4 mb-12" : "col-lg-auto col-md-4") : t.tags.contains("dubbed") ? "<div class=modablaj>مدبلج</div>" : "";
      b.append(fill(CARD[r.site], "u", esc(r.url(itemPath(r.site, t))), "n", esc(t.name), "i", r.url("/img/" + t.slug + ".jpg"),
          "e", t.series() ? "" + t.episodes : "", "q", esc(t.quality), "r", t.rate, "d", t.series() ? ep(t.episodes) : t.year, "x", x));
    }
    return b.append("</").append(GRID[r.site].split(" ")[0]).append(">").toString();
  }

  private static List<Title> related(Title self) {
    List<Title> out = new ArrayList<>();
    for (Title t : cat().titles) if (t != self && t.kind.equals(self.kind) && out.size() < 4) out.add(t);
    return out;
  }

  // ---------------------------------------------------------------- menus and filters

  /**
   * Menus and filter widgets per site: {M}/{S} = movies/series links, {mm}/{sm} = their genre
   * menus, {f0}-{f3} = sections, genres, years, qualities options, {h} = scheme://host.
   */
  private static final String[] CHROME = {"",
    "<div class=NavigationMenu><ul><li id=menu-item-135491>{M}{mm}</li><li id=menu-item-135497>{S}{sm}</li><li id=menu-item-273058>"
      + "<a href='{h}/category/anime/'>انمي</a><ul class=sub-menu><li class=menu-item><a href='{h}/category/movies/anime/'>افلام انمي</a></li>"
      + "<li class=menu-item><a href='{h}/category/series/anime/'>مسلسلات انمي</a></li></ul></li></ul></div>"
      + "<div class=RightSideFlex><a href='{h}/'>{host}</a></div><div class=genres--list--widget>{gw}</div>",
    "<div class=NavigationMenu><ul><li id=menu-item-340504>{M}{mm}</li><li id=menu-item-23>{S}{sm}</li></ul></div><ul class=CategoriesList>"
      + "<li data-id=''><a href='{h}/'>الكل</a></li>{f0}</ul><div class=MultiFilterInner><ul class=DropDownList><li><a href='#'>النوع</a></li>{f1}</ul>"
      + "<ul class=DropDownList><li><a href='#'>السنة</a></li>{f2}</ul><ul class=DropDownList><li><a href='#'>الجودة</a></li>{f3}</ul></div>",
    "<div class=BottomBarRecent></div>{menu}",
    "<ul class=navigation-menu><li><a href='{h}/'>الرئيسية</a></li><li>{M}{mm}</li><li>{S}{sm}</li></ul>"
      + "<div class='dropdown select-menu'><ul class=dropdown-list><li data-cat=''><span class=ti-checkmark-bold>القسم</span></li>{f0}</ul></div>"
      + "<div class='dropdown select-menu'><ul class=dropdown-list><li data-cat=''><span class=ti-checkmark-bold>النوع</span></li>{f1}</ul></div>"
      + "<div class='dropdown select-menu'><ul class=dropdown-list><li data-cat=''><span class=ti-checkmark-bold>السنة</span></li>{f2}</ul></div>"
      + "<div class='dropdown select-menu'><ul class=dropdown-list><li data-cat=''><span class=ti-checkmark-bold>الجودة</span></li>{f3}</ul></div>",
    "<form id=filter><div class=row><div class='col-lg-3 col-md-6 col-12'><select class=form-control><option value=0>القسم</option>{f0}</select></div>"
      + "<div class='col-lg-3 col-md-6 col-12'><select class=form-control><option value=0>التصنيف</option>{f1}</select></div>"
      + "<div class='col-lg-3 col-md-6 col-12'><select class=form-control><option value=0>الجودة</option>{f3}</select></div>"
      + "<div class='col-lg-3 col-md-6 col-12'><select class=form-control><option value=0>السنة</option>{f2}</select></div></div></form>",
    "<div class=sideMenu><ul><li class='menu-item menu-item-20011'>{M}{mm}</li><li class='menu-item menu-item-20010'>{S}{sm}</li></ul></div>",
    "<ul class=main-menu><li class='menu-item menu-item-238408'>{M}{mm}</li><li class='menu-item menu-item-238409'>{S}{sm}</li></ul>",
    "<div class=SlideNavigationMenu><ul><li id=menu-item-180>{M}{mm}</li><li id=menu-item-438728>{S}{sm}</li></ul></div>",
    "<ul class=main-menu><li id=menu-item-104>{M}{mm}</li><li id=menu-item-105>{S}{sm}</li></ul>"};
  /** Filter option entry per site ({v} value, {t} label). */
  private static final String[] OPTION = {"", "", "<li data-id='{v}'><a href='#'>{t}</a></li>", "", "<li data-cat='{v}'><span class=ti-checkmark-bold>{t}</span></li>",
    "<option value='{v}'>{t}</option>", "", "", "", ""};

  /** ul of li.menu-item genre pages; before/after = extra fixed entries around the genres. */
  private static String menu(Req r, boolean series, int before, int after) {
    String kind = series ? "series" : "movies", item = "<li class=menu-item><a href='" + r.url("/category/" + kind + "/") + "{p}'>{t}</a></li>";
    StringBuilder b = new StringBuilder(r.site == 1 || r.site == 2 || r.site == 6 || r.site == 7 ? "<ul class=sub-menu>" : "<ul>");
    for (int k = 1; k <= before; k++) b.append(fill(item, "p", "", "t", "قائمة " + k));
    for (Term g : cat().genres) b.append(fill(item, "p", g.key + "/", "t", (series ? "مسلسلات " : "افلام ") + g.name));
    for (int k = 1; k <= after; k++) b.append(fill(item, "p", k == 3 ? "oscars-winners/" : "", "t", "المزيد " + k));
    return b.append("</ul>").toString();
  }

  /** The menus and filter widgets of a site's pages. */
  private static String chrome(Req r) {
    List<List<String>> f = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    boolean ids = r.site == 5; // site 5's filters use numeric values
    if (!ids) f.get(0).addAll(List.of("movie", "افلام", "series", "مسلسلات"));
    for (Term t : cat().tags) f.get(0).addAll(List.of(ids ? t.id : t.key, t.name));
    for (Term t : cat().genres) f.get(1).addAll(List.of(ids ? t.id : t.key, t.name));
    for (String y : cat().years) f.get(2).addAll(List.of(y, y));
    for (String q : cat().qualities) f.get(3).addAll(List.of(q, q));
    String[] opts = new String[4];
    for (int i = 0; i < 4; i++) {
      StringBuilder b = new StringBuilder();
      for (int k = 0; k < f.get(i).size(); k += 2) b.append(fill(OPTION[r.site], "v", esc(f.get(i).get(k)), "t", esc(f.get(i).get(k + 1))));
      opts[i] = b.toString();
    }
    StringBuilder widget = new StringBuilder();
    for (Term g : cat().genres) widget.append(a(r.url("/genre/" + g.key + "/"), g.name));
    return fill(CHROME[r.site], "M", a(r.url("/category/movies/"), "افلام"), "S", a(r.url("/category/series/"), "مسلسلات"),
        "mm", menu(r, false, 0, r.site == 6 ? 3 : 0), "sm", menu(r, true, r.site == 7 ? 5 : 0, r.site == 6 ? 3 : 0),
        "f0", opts[0], "f1", opts[1], "f2", opts[2], "f3", opts[3], "gw", widget.toString(), "menu", r.site == 3 ? movielandMenu(r) : "",
        "host", r.host, "h", r.scheme + "://" + r.host);
  }

  /** Site 3's category bar: movie genres at entries 2-11, series genres from entry 14. */
  private static String movielandMenu(Req r) {
    String items = loop(0, 1, s -> li(a(r.url("/category/"), "الكل")) + li(a(r.url(s == 0 ? "/category/movies/" : "/category/series/"), s == 0 ? "افلام" : "مسلسلات"))
        + menu(r, s == 1, 0, 0).replaceAll("</?ul>", ""));
    return "<div class=BottomBarRecent><div class=container><ul class=ButtonsFilter><li><a href='#'>الاقسام</a><ul class=DropdownFilter>" + items + "</ul></li></ul></div></div>";
  }

  // ---------------------------------------------------------------- detail pages

  private static String genres(Req r, Title t, String attrs) {
    StringBuilder b = new StringBuilder();
    for (String g : t.genres) {
      Term term = cat().genre(g);
      if (term != null) b.append("<a").append(attrs).append(" href='").append(r.url("/genre/" + g + "/")).append("'>").append(term.name).append("</a>");
    }
    return b.toString();
  }

  private static String item(Req r, String kw, Title t, int n, int m, String tail) {
    String name = esc(t.name), story = esc(t.story), im = r.url("/img/" + t.slug + ".jpg"), nm = "/" + t.slug + "/" + n + "/" + m + "/";
    String year = a(r.url("/release-year/" + t.year + "/"), t.year);
    switch (r.site + ":" + (r.site == 2 && !kw.equals("movie") && !kw.equals("series") ? "watch" : kw)) {
      case "2:movie":
      case "2:series": // info page; the watch page holds title, episodes and servers
        return chrome(r) + "<span class=WatchNow>شاهد الان</span><div class=Story><p>" + story + "</p></div><div class=SinglePoster><img src='" + im
            + "'></div><ul class=InformationList>" + genres(r, t, "").replace("<a", "<li><a").replace("</a>", "</a></li>") + li(year)
            + "</ul><div class=SingleContentSide>" + a(r.url("/category/" + (t.series() ? "series/" : "movies/")), "القسم")
            + a(r.url("/watch/" + t.slug + (t.series() ? "/1/1/" : "/")), "مشاهدة") + "</div>" + cards(r, related(t), false);
      case "2:watch":
        return "<div class=SingleContent><h1>" + name + (t.series() ? " " + ep(m) : "") + "</h1></div><div class=SinglePoster><img src='" + im + "'></div>"
            + (t.series() ? "<div class=SeasonsSectionsList>" + loop(1, t.seasons, k -> a(r.url("/watch/" + t.slug + "/" + k + "/1/"), season(k)))
            + "</div><div class=EpisodesSection><ul>" + loop(1, t.episodes, k -> li("<a href='" + r.url("/watch/" + t.slug + "/" + n + "/" + k + "/")
            + "'><span>" + ep(k) + "</span></a>")) + "</ul></div>" : "")
            + "<ul class=serversWatchSide>" + loop(1, 2, k -> li("<a href='javascript:void(0)' data-link='" + t.slug + nm + k + "'>سيرفر " + k + "</a>")) + "</ul>";
      case "3:series": // episodes of one season, newest first, so the last block is episode 1
        return chrome(r) + "<div class=Blocks>" + loop(1, t.episodes, j -> fill(CARD[3], "u", r.url(episodePath(3, t, n, t.episodes + 1 - j)),
            "i", im, "n", name + " " + ep(t.episodes + 1 - j), "e", "" + (t.episodes + 1 - j), "q", t.quality)) + "</div>";
      case "4:series": // one row per season
        return chrome(r) + "<h2>" + name + "</h2>" + loop(1, t.seasons, k -> "<div class='row gutter-small'>" + a(r.url(seasonPath(4, t, k)), season(k)) + "</div>");
      case "4:season": // one row: the episodes of the season
        return chrome(r) + "<h2>" + name + " " + season(n) + "</h2><div class='row gutter-small'>" + loop(1, t.episodes, k -> a(r.url(episodePath(4, t, n, k)), ep(k))) + "</div>";
      case "4:play":
        return "<div class='download-block primary col-12'>" + a(r.url("/linkbox" + nm), "تحميل") + "</div><iframe src='" + embed(r, t, n, m, 1) + "'></iframe>";
      case "4:linkbox":
      case "5:watch":
        return "<video controls src='" + mp4(r, t, n, m, t.quality) + "'></video>";
      case "5:link": // the third .download-link leads to the download page
        return loop(1, 3, k -> "<a class=download-link href='" + r.url((k == 3 ? "/download" : "/link") + nm + tail + "/") + "'>رابط " + k + "</a>");
      case "5:download":
        return "<div class=btn-loader>" + a(mp4(r, t, n, m, tail), "اضغط هنا للتحميل") + "</div>";
      case "8:play":
        return "<ul class=containerServers>" + loop(1, 3, k -> "<li data-link='" + embed(r, t, n, m, k) + "'>سيرفر " + k + "</li>") + "</ul>";
      default:
        break;
    }
    if (r.site == 7 && tail.equals("watch")) {
      return "<ul class=servers>" + loop(1, 2, k -> "<li class=server--item data-link='" + embed(r, t, n, m, k) + "'>سيرفر " + k + "</li>")
          + "</ul><iframe src='" + embed(r, t, n, m, 1) + "'></iframe>";
    }
    boolean episodePage = kw.equals("episode") || (kw.equals("watch") && t.series());
    return content(r, t, n, m, episodePage, name, story, im, year);
  }

  /**
   * Detail page per site (index = site; site 2 has its own pages in item()): the page, then one
   * season entry, one episode entry, one server entry, one download entry, the genre link
   * attributes. [[...]] = series only (site 5: series page only), ((...)) = the other pages.
   */
  private static final String[][] PAGES = {{}, {
    "<div class=Title--Content--Single-begin><h1>{title}</h1></div><singlecontainerright><mycima class=separated--top data-lazy-style='--img:url({img});'>"
      + "</mycima></singlecontainerright><div class=AsideContext><div class=StoryMovieContent>{story}</div></div><ul class=Terms--Content--Single-begin>"
      + "<li><span>الإسم بالعربي</span><p>{ar}</p></li><li><span>المدة</span><p>{minutes} دقيقة</p></li><li><span>النوع</span><p>{genres}</p></li>"
      + "<li><span>الجودة</span><p>{quality}</p></li><li><span>البلد</span><p>{country}</p></li><li><span>التصنيف</span><p>{kind}</p></li></ul>"
      + "<ul class=WatchServersList>{servers}</ul><div class='List--Download--Mycima--Single Download--Wecima--Single'><ul>{downloads}</ul></div>"
      + "[[<div class=List--Seasons--Episodes>{seasons}</div><div class=Episodes--Seasons--Episodes>{episodes}</div>]]{chrome}{related}",
    "<a{sel} href='{u}'>{k}</a>", "<a{sel} href='{u}'><episodearea><episodetitle>{k}</episodetitle></episodearea></a>",
    "<li><btn data-url='{u}'>{k}</btn></li>", "<li><a href='{u}'><resolution>{q}</resolution></a></li>", ""}, {}, {
    "[[<div class=SeriesSingle><div class=BottomBarRecent><ul class=DropdownFilter>{seasons}</ul></div></div>]]((<div class=BottomBarRecent></div>)){menu}"
      + "<h1 class=postTitle>{title}</h1><div class=Poster><img data-src='{img}'></div><div class=story><p>{story}</p></div>"
      + "<div class=InnerTrailer><iframe data-src='{trailer}'></iframe></div><iframe src='{embed}'></iframe><div class=SingleDetails>{genres}{year}</div>"
      + "[[<div class=EpisodesList>{episodes}</div>]]{related}",
    "<li><a href='{u}'>{k}</a></li>", "<div class=EpisodeItem><a href='{u}'><em>{m}</em></a></div>", "", "", ""}, {
    "{chrome}<div class=rate><i>{rate}</i></div><div class=title><h1>{title}</h1></div><div class=poster-image><a href='{img}' data-src='{img}'></a></div>"
      + "<div class=media-p><div class=Scroll-list>{story}</div></div><div class=half-tags>{genres}</div>"
      + "[[<ul class=Seasons>{seasons}</ul><ul class=Episodes>{episodes}</ul>]]<a class='btns-play watch-btn primary btn' href='{play}'>مشاهدة</a>{related}",
    "<li><a href='{u}'>{k}</a></li>", "<li><a href='{u}'><em>{m}</em></a></li>", "", "", " class=click-all"}, {
    "<div class='col-lg-7 pr-lg-4 col-md-5 col-sm-8 mb-4 mb-sm-0'><h1>{title}</h1><div class='font-size-16 d-flex align-items-center mt-3'>{genres}</div></div>"
      + "<div class=movie-cover><picture><img class=img-fluid src='{img}'></picture></div>[[<div class='widget widget-style-1 mb-5'><div class=widget-body>"
      + "<div class='text-white font-size-18'><p>{story}</p></div>{seasons}</div></div>]]((<div class='text-white font-size-18'>{story}</div>))"
      + "<a class='btn btn-light btn-pill d-flex align-items-center' href='{watch}'>مشاهدة</a><ul class='header-tabs tabs d-flex list-unstyled p-0'>{tabs}</ul>"
      + "{links}[[<div class=row>{episodes}</div>]]{related}",
    "<a class='text-white- ml-2 btn btn-light mb-2' href='{u}'>{k}</a>",
    "<div class='bg-primary2 p-4 col-lg-4 col-md-6 col-12'><a class=text-white href='{u}'>{k} : {name}</a><img class=img-fluid src='{img}'></div>",
    "", "", " class='badge badge-pill'"}, {
    "{chrome}<div class=container><div class=posterImg><img src='{img}'></div><div class=singleInfo><div class=streamHeader><div class=h3>{title}</div></div>"
      + "<div class='h1 title'><span><strong>{rate}</strong></span></div><div class=singleDesc><p>{story}</p></div></div><div id=singleList>"
      + "<div class=col-xl-6>{genres}</div><div class=col-xl-6>{year}</div></div>[[<div id=seasonList>{seasons}</div><div class=epAll>{episodes}</div>]]"
      + "<iframe src='{embed}'></iframe>{related}</div>",
    "<div class=seasonDiv data-href='{u}'><div class=title>{k}</div></div>", "<a href='{u}'>{k}</a>", "", "", ""}, {
    "{chrome}<div class=post-title><a href='{url}'>{title}</a></div><div class=image><img src='{img}'></div><div class=story><p>{story}</p></div>"
      + "<div class=tags>{genres}</div>[[<div class=seasons-list>{seasons}</div><div class=episodes-list>{episodes}</div>]]"
      + "<div class=downloads-list>{downloads}</div>{related}",
    "<a href='{u}'>{k}</a>", "<a href='{u}'>{k}</a>", "", "<a href='{u}'>{q}</a>", ""}, {
    "{chrome}<div class=InfoPartOne><h1 class=Title>{title}</h1></div><div class=Poster><img data-src='{img}'></div><div class=StoryLine>"
      + "<p class=descrip>القصة</p><p class=descrip>{story}</p></div><ul class=MetaTermsInfo><li><a href='javascript:void(0)'>النوع :</a>{genres}</li>"
      + "<li><a href='javascript:void(0)'>السنة :</a>{year}</li></ul><div class=WatchButtons><a href='{play}'>مشاهدة</a><a href='{mp4}'>تحميل</a></div>"
      + "[[<ul class=SeasonsListHolder>{seasons}</ul><div class=ContainerEpisodesList>{episodes}</div>]]{related}",
    "<li>{k}</li>", "<a href='{u}'>{k}</a>", "", "", ""}, {
    "{chrome}<div class=single-thumbnail><img src='{img}'></div><div class=singleTitle><em>{title}</em></div><div class=container><div class=extra-content>"
      + "<p>{story}</p></div></div><ul class=LeftBox><li><a href='javascript:void(0)'>النوع</a>{genres}</li><li><a href='javascript:void(0)'>السنة</a>{year}</li>"
      + "</ul><ul class=serversList>{servers}</ul>[[<ul class=seasons-list>{seasons}</ul><div class=EpsList>{episodes}</div>]]{related}",
    "<li><a href='{u}'><span class=BottomTitle>{k}</span></a></li>", "<a href='{u}'>{k}</a>", "<li data-link='{u}'>{k}</li>", "", ""}};

  /** The page of a movie, or of episode m of season n of a series. */
  private static String content(Req r, Title t, int n, int m, boolean episodePage, String name, String story, String im, String year) {
    int site = r.site;
    String[] p = PAGES[site];
    boolean s = site == 5 ? t.series() && !episodePage : t.series();
    String page = p[0].replaceAll(s ? "\\(\\(.*?\\)\\)" : "\\[\\[.*?\\]\\]", "").replaceAll("\\[\\[|\\]\\]|\\(\\(|\\)\\)", "");
    List<String> qs = qualities(t);
    String nm = "/" + t.slug + "/" + n + "/" + m + "/";
    return fill(page,
        "seasons", loop(1, t.seasons, k -> fill(p[1], "u", r.url(seasonPath(site, t, k)), "k", season(k), "sel", k == n ? " class=selected" : "")),
        "episodes", loop(1, t.episodes, k -> fill(p[2], "u", r.url(episodePath(site, t, n, k)), "k", ep(k), "m", "" + k, "sel", k == m ? " class=selected" : "")),
        "servers", loop(1, 3, k -> fill(p[3], "u", embed(r, t, n, m, k), "k", "سيرفر " + k)),
        "downloads", loop(1, qs.size(), k -> fill(p[4], "u", mp4(r, t, n, m, qs.get(k - 1)), "q", qs.get(k - 1))),
        "tabs", loop(1, qs.size(), k -> li("<a href='#tab-" + k + "'>" + qs.get(k - 1) + "</a>")),
        "links", loop(1, qs.size(), k -> "<div class='tab-content quality' id=tab-" + k + "><a class='link-btn link-download d-flex align-items-center px-3' href='"
            + r.url("/link" + nm + qs.get(k - 1) + "/") + "'>تحميل</a></div>"),
        "chrome", chrome(r), "menu", site == 3 ? movielandMenu(r) : "", "related", cards(r, related(t), site == 5),
        "title", name + (episodePage ? " " + season(n) + " " + ep(m) : ""), "name", name, "img", im, "story", story, "genres", genres(r, t, p[5]),
        "year", year, "rate", t.rate, "ar", esc(t.ar), "minutes", t.minutes, "quality", a(r.url("/quality/" + t.quality + "/"), t.quality),
        "country", a(r.url("/country/" + t.slug + "/"), t.country), "kind", a(r.url(t.series() ? "/category/series/" : "/category/movies/"), t.series() ? "مسلسلات" : "افلام"),
        "play", r.url("/play" + nm), "watch", r.url("/watch" + nm), "trailer", r.url("/embed/trailer/" + t.slug + "/"), "embed", embed(r, t, n, m, 1),
        "mp4", mp4(r, t, n, m, t.quality), "url", r.url(itemPath(site, t)));
  }
}
