// Stand-in for Minecraft's resource manager over data pack folders, each holding data/; later packs win.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;

public final class ResourceManager {
    private final List<Path> packs;

    public ResourceManager(List<Path> packs) {
        this.packs = List.copyOf(packs);
    }

    public Set<String> getNamespaces() {
        Set<String> namespaces = new TreeSet<>();
        for (Path pack : packs) {
            Path data = pack.resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> children = Files.list(data)) {
                children.filter(Files::isDirectory).forEach(p -> namespaces.add(p.getFileName().toString()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return namespaces;
    }

    /** The file in every pack that has it, first pack first. */
    public List<Resource> getResourceStack(Identifier id) {
        return packs.stream().map(pack -> pack.resolve("data").resolve(id.getNamespace()).resolve(id.getPath()))
                .filter(Files::isRegularFile).map(Resource::new).toList();
    }

    public Optional<Resource> getResource(Identifier id) {
        List<Resource> stack = getResourceStack(id);
        return stack.isEmpty() ? Optional.empty() : Optional.of(stack.get(stack.size() - 1));
    }
}
