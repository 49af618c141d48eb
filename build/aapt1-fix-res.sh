#!/usr/bin/env bash
# Rewrites an unpacked AAR's res/ so that Debian's aapt (v1, API 29 framework) accepts it.
# Runs on the copy under target/ only.
set -e
res="$1"
[ -d "$res" ] || exit 0
# Qualifier folders for API 30 and up name framework resources that API 29 lacks.
find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
find "$res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id name=}{<item type="id" name=}g;
  s{<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
  s{(<attr)\s+format="[^"]*"(\s+name="android:[^"]+"\s*/>)}{$1$2}g;
  s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g;
  s{\s*android:lStar="[^"]*"}{}g;
  s{\s*<attr name="android:lStar"\s*/>}{}g;
  s{\s*<item name="android:lStar">[^<]*</item>}{}g;
'
# Inline @macro/x references and drop the <macro> elements (material 1.9).
macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" 2>/dev/null || true)
if [ -n "$macros" ]; then
  printf '%s\n' "$macros" | perl -ne 'print "$1\t$2\n" if /<macro name="([^"]+)">([^<]*)<\/macro>/' > "$res/../macros.tsv"
  export MACROS="$res/../macros.tsv"
  find "$res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    BEGIN { local $/ = "\n"; open(M, "<", $ENV{MACROS}) or die; while (<M>) { chomp; my ($k,$v)=split /\t/; $m{$k}=$v } }
    s{<macro name="[^"]+">[^<]*</macro>\s*}{}g;
    s{\@macro/([A-Za-z0-9_]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
  '
fi
# ids referenced before they are declared (material): @id/ -> @+id/ outside values/
find "$res" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
