// Stand-in for Minecraft, over data pack folders that hold data/; later packs win.
package net.minecraft.server.packs.resources;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import net.minecraft.resources.Identifier;

public record ResourceManager(List<Path> packs) {
    public Set<String> getNamespaces() {
        Set<String> namespaces = new TreeSet<>();
        for (Path pack : packs) {
            File[] children = pack.resolve("data").toFile().listFiles(File::isDirectory);
            if (children != null) for (File child : children) namespaces.add(child.getName());
        }
        return namespaces;
    }

    public List<Resource> getResourceStack(Identifier id) {
        return packs.stream().map(pack -> pack.resolve("data").resolve(id.getNamespace()).resolve(id.getPath()))
                .filter(Files::isRegularFile).map(Resource::new).toList();
    }

    public Optional<Resource> getResource(Identifier id) { return getResourceStack(id).stream().reduce((first, second) -> second); }
}
