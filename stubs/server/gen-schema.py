#!/usr/bin/env python3
# Stands in for the backend's GraphQL schema: writes stubs/server/schema.graphqls from the app's own
# operation documents (OPERATION_DOCUMENT in api/graphql/*.kt), the field types their selections
# files name (selections/, fragment/selections/) and the input classes in type/.
# Run from the project root: python3 stubs/server/gen-schema.py
import glob
import os
import re
import sys

from graphql import parse
from graphql.language import ast as A

ROOTS = ["src/main/java/com/dratebex/api/graphql", "src/main/java/com/dratebex/app/api/graphql"]
SCALARS = {"GraphQLString": "String", "GraphQLID": "ID", "GraphQLInt": "Int",
           "GraphQLFloat": "Float", "GraphQLBoolean": "Boolean"}
NOTNULL = {"notNull", "nonNull", "t_2.b", "TypeWrapper.notNull", "TypeWrapper.nonNull",
           "CompiledGraphQL.notNull"}
LIST = {"list", "nullable", "t_2.a", "TypeWrapper.list", "TypeWrapper.nullable", "CompiledGraphQL.list"}
warnings = []


def kotlin_string_after(text, pos):
    """Concatenated Kotlin string literals that start after `pos` ("a" + "b", raw strings)."""
    out, i, n = [], pos, len(text)
    while i < n:
        while i < n and text[i] in " \t\r\n+(":
            i += 1
        if text.startswith('"""', i):
            j = text.index('"""', i + 3)
            out.append(text[i + 3:j])
            i = j + 3
        elif i < n and text[i] == '"':
            j, buf = i + 1, []
            while text[j] != '"':
                if text.startswith('${"$"}', j):
                    buf.append("$")
                    j += 6
                elif text[j] == "\\":
                    buf.append({"n": "\n", "t": "\t"}.get(text[j + 1], text[j + 1]))
                    j += 2
                else:
                    buf.append(text[j])
                    j += 1
            out.append("".join(buf))
            i = j + 1
        else:
            break
        k = i
        while k < n and text[k] in " \t\r\n":
            k += 1
        if not text.startswith("+", k):
            break
    return "".join(out).replace("${'$'}", "$").replace('${"$"}', "$")


def documents():
    for root in ROOTS:
        for path in sorted(glob.glob(root + "/*.kt")):
            text = open(path).read()
            m = re.search(r"OPERATION_DOCUMENT\s*:\s*String\s*(?:get\(\)\s*)?=", text) or \
                re.search(r"OPERATION_DOCUMENT\s*:\s*String\s*\n\s*get\(\)\s*=", text)
            if not m:
                continue
            yield path, kotlin_string_after(text, m.end())


def parse_type_expr(s):
    """('Profile', ['L', 'N', ...]) outermost first, from a selections type expression."""
    s = s.strip()
    m = re.match(r"^(.*)\.(notNull|list|nonNull)\(\)$", s, re.S)
    if m:
        base, wr = parse_type_expr(m.group(1))
        return base, (["N"] if m.group(2) != "list" else ["L"]) + wr
    m = re.match(r"^([\w.]+)\((.*)\)$", s, re.S)
    if m and m.group(1) != "type":
        fn = m.group(1)
        base, wr = parse_type_expr(m.group(2))
        if fn in NOTNULL or fn.endswith(".notNull") or fn.endswith(".nonNull"):
            return base, ["N"] + wr
        if fn in LIST or fn.endswith(".list"):
            return base, ["L"] + wr
        raise ValueError("wrapper " + fn)
    m = re.match(r"^(?:[\w.]+\.)?(\w+)\.type$", s)
    if m:
        return m.group(1), []
    raise ValueError("type expr " + s)


def balanced(text, i):
    """Expression from i up to the ',' or ')' closing it at depth 0."""
    depth, j = 0, i
    while j < len(text):
        c = text[j]
        if c in "([{":
            depth += 1
        elif c in ")]}":
            if depth == 0:
                break
            depth -= 1
        elif c == "," and depth == 0:
            break
        j += 1
    return text[i:j]


def selection_types(path):
    types = {}
    if not os.path.exists(path):
        return types
    text = re.sub(r"//[^\n]*|/\*.*?\*/", "", open(path).read(), flags=re.S)
    for m in re.finditer(r'(?:Builder|\ba_2)\(\s*(?:name\s*=\s*)?"(\w+)"\s*,\s*(?:type\s*=\s*)?', text):
        expr = balanced(text, m.end())
        if ".type" not in expr:
            continue
        try:
            types.setdefault(m.group(1), []).append(parse_type_expr(expr))
        except ValueError as e:
            warnings.append("%s: %s: %s" % (os.path.basename(path), m.group(1), e))
    return types


def render(base, wrappers):
    s = base
    for w in reversed(wrappers):
        s = "[%s]" % s if w == "L" else s + "!"
    return s


class Schema:
    def __init__(self):
        self.objects = {}   # type -> field -> [out type str, {arg: type str}]
        self.possible = {}  # abstract type -> set of concrete types
        self.inputs = {}

    def field(self, parent, name, out, args):
        f = self.objects.setdefault(parent, {}).get(name)
        if f is None:
            self.objects[parent][name] = [out, dict(args)]
            return
        if f[0] != out:
            # keep the looser nullability; a different named type is a real conflict
            if f[0].replace("!", "") == out.replace("!", ""):
                f[0] = out if out.count("!") < f[0].count("!") else f[0]
            else:
                warnings.append("conflict %s.%s: %s vs %s" % (parent, name, f[0], out))
        for k, v in args.items():
            if k in f[1] and f[1][k] != v:
                warnings.append("arg conflict %s.%s(%s): %s vs %s" % (parent, name, k, f[1][k], v))
            f[1].setdefault(k, v)


def type_str(t):
    if isinstance(t, A.NonNullTypeNode):
        return type_str(t.type) + "!"
    if isinstance(t, A.ListTypeNode):
        return "[%s]" % type_str(t.type)
    return t.name.value


def arg_type(t):
    """Argument type from a variable type: nullable outside, so every use of it validates."""
    s = type_str(t)
    return s[:-1] if s.endswith("!") else s


def literal_type(v):
    return {A.IntValueNode: "Int", A.FloatValueNode: "Float", A.StringValueNode: "String",
            A.BooleanValueNode: "Boolean"}.get(type(v), "String")


def main():
    schema = Schema()
    fragments = {}   # name -> (type condition, selections file)
    docs = list(documents())
    parsed = []
    for path, doc in docs:
        try:
            d = parse(doc)
        except Exception as e:
            warnings.append("%s: parse error %s" % (path, e))
            continue
        parsed.append((path, d))
        for df in d.definitions:
            if isinstance(df, A.FragmentDefinitionNode):
                fragments[df.name.value] = df.type_condition.name.value

    frag_sel = {}
    for root in ROOTS:
        for p in glob.glob(root + "/fragment/selections/*Selections.kt"):
            frag_sel[os.path.basename(p)[:-len("Selections.kt")]] = selection_types(p)

    def walk(sel_set, parent, sel_types, variables, where):
        for s in sel_set.selections:
            if isinstance(s, A.FragmentSpreadNode):
                continue
            if isinstance(s, A.InlineFragmentNode):
                tc = s.type_condition.name.value if s.type_condition else parent
                if tc != parent:
                    schema.possible.setdefault(parent, set()).add(tc)
                walk(s.selection_set, tc, sel_types, variables, where)
                continue
            name = s.name.value
            if name == "__typename":
                continue
            args = {}
            for a in s.arguments or []:
                if isinstance(a.value, A.VariableNode):
                    args[a.name.value] = arg_type(variables[a.value.name.value])
                else:
                    args[a.name.value] = literal_type(a.value)
            cands = sel_types.get(name, [])
            target = None
            if s.selection_set:
                spreads = [x.name.value for x in s.selection_set.selections if isinstance(x, A.FragmentSpreadNode)]
                inl = [x.type_condition.name.value for x in s.selection_set.selections
                       if isinstance(x, A.InlineFragmentNode) and x.type_condition]
                want = [fragments[x] for x in spreads if x in fragments] + inl
                good = [c for c in cands if c[0] not in SCALARS]
                pick = [c for c in good if c[0] in want] or good
                if pick:
                    base, wr = pick[0]
                    if want and base not in want:
                        base = want[0]  # the document's type condition names the type (loginMethod)
                elif want:
                    base, wr = want[0], []
                    warnings.append("%s: no type for %s.%s, took %s" % (where, parent, name, base))
                else:
                    base, wr = "Unknown", []
                    warnings.append("%s: no type for %s.%s" % (where, parent, name))
                if len({render(*c) for c in pick}) > 1:
                    warnings.append("%s: several types for %s.%s: %s" % (where, parent, name, pick))
                target = base
            else:
                good = [c for c in cands if c[0] in SCALARS]
                if good:
                    base, wr = good[0]
                    base = SCALARS[base]
                else:
                    base, wr = "String", []
                    warnings.append("%s: no scalar type for %s.%s, took String" % (where, parent, name))
            schema.field(parent, name, render(base, wr), args)
            if target:
                walk(s.selection_set, target, sel_types, variables, where)

    for path, d in parsed:
        opfile = os.path.basename(path)[:-3]
        sel_path = os.path.join(os.path.dirname(path), "selections", opfile + "Selections.kt")
        sel_types = selection_types(sel_path)
        for df in d.definitions:
            if isinstance(df, A.OperationDefinitionNode):
                variables = {v.variable.name.value: v.type for v in df.variable_definitions or []}
                root = {"query": "Query", "mutation": "Mutation", "subscription": "Subscription"}[df.operation.value]
                walk(df.selection_set, root, sel_types, variables, opfile)
        # fragment fields: their variables are those of the operation that carries them
        ops = [df for df in d.definitions if isinstance(df, A.OperationDefinitionNode)]
        variables = {v.variable.name.value: v.type for o in ops for v in o.variable_definitions or []}
        for df in d.definitions:
            if isinstance(df, A.FragmentDefinitionNode):
                walk(df.selection_set, df.type_condition.name.value,
                     frag_sel.get(df.name.value, {}), variables, df.name.value)

    # input types: the data classes named *Input and the classes the documents use as variable types
    used_inputs = set()
    for _, d in parsed:
        for df in d.definitions:
            if isinstance(df, A.OperationDefinitionNode):
                for v in df.variable_definitions or []:
                    used_inputs.add(type_str(v.type).strip("[]!"))
    kt_types = {"String": "String", "Int": "Int", "Double": "Float", "Boolean": "Boolean", "Any": "String",
                "java.time.LocalDate": "String", "LocalDate": "String", "Date": "String",
                "VideoClipContentCategory": "String", "AnnotationInput": "VideoAnnotationInput"}

    def adapter_scalar(cls, field):
        """Scalar of an input field typed as a bare Optional: the adapter that writes it names it."""
        for root in ROOTS:
            p = os.path.join(root, "type", "adapter", cls + "_InputAdapter.kt")
            if os.path.exists(p):
                text = open(p).read()
                m = re.search(r'\("%s"\)\s*\n([^\n]*)' % field, text)
                line = m.group(1) if m else ""
                for words, t in ((r"String|\bf\)", "String"), (r"Boolean|\bi\)", "Boolean"),
                                 (r"Int|\bh\)", "Int"), (r"Double|\bg\)", "Float")):
                    if re.search(words, line):
                        return "[%s]" % t if re.search(r"\blist\(|List\(|\b(?:l_2|Adapters)\.a\(", line) else t
        warnings.append("input %s.%s: no scalar, took String" % (cls, field))
        return "String"

    def kt_to_gql(t, cls=None, field=None):
        t = t.strip()
        if t in ("Optional", "U_2<*>", "Optional<*>"):
            return adapter_scalar(cls, field)
        m = re.match(r"^(?:\w+\.)*(?:Optional|U_2)<(.*)>$", t)
        if m:
            t = m.group(1).strip()
        nullable = t.endswith("?")
        t = t.rstrip("?")
        m = re.match(r"^List<(.*)>$", t)
        inner = "[%s]" % kt_to_gql(m.group(1)) if m else kt_types.get(t, t.split(".")[-1])
        return inner if nullable else inner + "!"

    pending = [t for t in used_inputs if t not in ("String", "Int", "Float", "Boolean", "ID")]
    while pending:
        name = pending.pop()
        if name in schema.inputs:
            continue
        for root in ROOTS:
            p = os.path.join(root, "type", name + ".kt")
            if os.path.exists(p):
                text = re.sub(r"//[^\n]*|/\*.*?\*/", "", open(p).read(), flags=re.S)
                m = re.search(r"class\s+%s\s*\((.*?)\)\s*(?:\{|$|:)" % name, text, re.S)
                if not m:
                    warnings.append("input %s: no data class" % name)
                    break
                fields = {}
                for fm in re.finditer(r"val\s+(\w+)\s*:\s*([\w.<>?,* ]+?)\s*(?:=\s*[\w.]+\s*)?(?:,|$)", m.group(1)):
                    fields[fm.group(1)] = kt_to_gql(fm.group(2), name, fm.group(1))
                schema.inputs[name] = fields
                for t in fields.values():
                    base = t.strip("[]!")
                    if base not in ("String", "Int", "Float", "Boolean", "ID") and base not in schema.inputs:
                        pending.append(base)
                break
        else:
            warnings.append("input %s: no class" % name)

    out = ["# Stands in for the backend's GraphQL schema: the types and fields the app's operation documents",
           "# select. Written by stubs/server/gen-schema.py from src/main/java/com/dratebex/{,app/}api/graphql.", ""]
    order = ["Query", "Mutation"] + sorted(t for t in schema.objects if t not in ("Query", "Mutation"))
    for t in order:
        if t not in schema.objects:
            continue
        fields = schema.objects[t]
        kind = "interface" if t in schema.possible else "type"
        impl = ""
        supers = sorted(a for a, cs in schema.possible.items() if t in cs)
        if supers:
            impl = " implements " + " & ".join(supers)
        out.append("%s %s%s {" % (kind, t, impl))
        for f in sorted(fields):
            ftype, args = fields[f]
            a = "(%s)" % ", ".join("%s: %s" % (k, v) for k, v in sorted(args.items())) if args else ""
            out.append("  %s%s: %s" % (f, a, ftype))
        out.append("}")
        out.append("")
    for t in sorted(schema.inputs):
        out.append("input %s {" % t)
        for f, ft in schema.inputs[t].items():
            out.append("  %s: %s" % (f, ft))
        out.append("}")
        out.append("")
    with open("stubs/server/schema.graphqls", "w") as fh:
        fh.write("\n".join(out))
    for w in warnings:
        print("warning:", w, file=sys.stderr)
    print("%d documents, %d types, %d inputs" % (len(parsed), len(schema.objects), len(schema.inputs)))


if __name__ == "__main__":
    main()
