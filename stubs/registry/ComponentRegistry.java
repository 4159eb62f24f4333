// Stands in for the image loader's registry of mappers, fetchers and decoders.
package registry;

import decoder.Decoder;
import fetcher.Fetcher;
import mapper.Mapper;
import tuples.Pair;

import java.util.List;

public final class ComponentRegistry {
    public final List<Pair<Mapper, Class<?>>> mappers;
    public final List<Pair<Fetcher, Class<?>>> fetchers;
    public final List<Decoder> decoders;

    public ComponentRegistry(List<Pair<Mapper, Class<?>>> mappers, List<Pair<Fetcher, Class<?>>> fetchers, List<Decoder> decoders) {
        this.mappers = mappers;
        this.fetchers = fetchers;
        this.decoders = decoders;
    }
}
